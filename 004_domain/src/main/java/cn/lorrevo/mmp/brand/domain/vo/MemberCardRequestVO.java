/*
 * Carries member-card search criteria and card fields on top of BaseQuery. Lombok builds the
 * accessors, and each setter returns this so calls can be chained. Lombok's equals and hashCode
 * compare only the fields declared here.
 */
package cn.lorrevo.mmp.brand.domain.vo;

import cn.lorrevo.mmp.brand.domain.query.BaseQuery;
import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class MemberCardRequestVO extends BaseQuery {

    /**
     * 卡号
     */
    private String cardNo;

    /**
     * [条件]卡状态
     */
    private Integer cardStatus;

    /**
     * [条件]卡号前缀
     */
    private String cardnumPrefix;

    /**
     * 渠道id
     */
    private Integer channelId;

    /**
     * 剩余积分值
     */
    private Integer pointValue;

    /**
     * [条件]卡号动态码
     */

    private String cardnumDynamicPrefix;

    /**
     * 手机号码
     */
    private String mobileNo;

    /**
     * 用户id
     */
    private Long wuid;
    private String outTradeNo;

}
