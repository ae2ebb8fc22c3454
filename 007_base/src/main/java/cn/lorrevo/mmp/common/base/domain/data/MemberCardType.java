package cn.lorrevo.mmp.common.base.domain.data;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

/**
 * <p>
 * 会员卡类型
 * </p>
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
@Accessors(chain = true)
public class MemberCardType {

    /**
     * 会员卡编码
     */
    private String cardType;

    /**
     * 会员卡名称
     */
    private String cardTypeName;

    /**
     * 会员卡有效期开始时间
     */
    private String startDate;

    /**
     * 会员卡有效期结束时间
     */
    private String endDate;
}
