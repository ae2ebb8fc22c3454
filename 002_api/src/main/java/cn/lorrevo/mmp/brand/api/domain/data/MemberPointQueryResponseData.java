/*
 * One card number with its point balance, set through chained setters.
 */
package cn.lorrevo.mmp.brand.api.domain.data;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 会员卡积分
 */
@Data
@Accessors(chain = true)
public class MemberPointQueryResponseData {

    private String memberCardNo;

    private Integer point;
}
