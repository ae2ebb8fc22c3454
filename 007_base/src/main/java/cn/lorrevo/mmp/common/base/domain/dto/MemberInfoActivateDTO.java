package cn.lorrevo.mmp.common.base.domain.dto;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

/**
 * 会员激活/修改
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@Accessors(chain = true)
public class MemberInfoActivateDTO {
    private Integer brandId;

    private Integer channelId;

    private Integer channelAppId;

    private String activationChannel;

    private String modifyChannel;

    private String memberNumber;

    private String mobileNo;

    private String contactFirstName;

    private String contactLastName;

    private String gender;

    private String birthday;

    private String email;
}
