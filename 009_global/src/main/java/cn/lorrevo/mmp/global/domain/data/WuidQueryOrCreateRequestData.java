package cn.lorrevo.mmp.global.domain.data;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * WUID查询或创建参数
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class WuidQueryOrCreateRequestData {

    /**
     * 手机号码/会员卡号
     */
    private String mobileNumber;

    /**
     * 会员编号
     */
    private String memberId;

}
