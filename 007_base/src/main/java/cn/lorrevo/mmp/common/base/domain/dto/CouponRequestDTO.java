package cn.lorrevo.mmp.common.base.domain.dto;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

/**
* @description: Issue coupon request parameter
 **/
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@Accessors(chain = true)
public class CouponRequestDTO {
    /**
     * Brand id
     */
    private Integer brandId;

    /**
     * Channel id
     */
    private Integer channelId;

    /**
     * Channel appId
     */
    private Integer channelAppId;


    /**
     * Vouchers id
     */
    private Integer equityId;

    /**
     * mobile phone number
     */
    private String mobileNo;
    /**
     * Lorrevo card no
     */
    private Long cardNo;
    
	/**
	 * Setters return this because of the chained accessors. Any field not set through the builder
	 * or a setter stays null, and this class applies no checks.
	 */
	private String platformId;

	/**
	 * A separate String from platformId. Nothing here keeps the two in step, so set each one
	 * explicitly.
	 */
	private String platformIdF;
	
	 /**
     * Store id
     */
    private String storeId;
    
    /**
     * Order number
     */
    private String outTradeNo;
    
    /**
     * Payment time timestamp
     */
    private Long payTime;
    
    /**
     * Order Amount
     */
    private String totalAmount;
    
    
    /**
     * Payment channel
     */
    private String payChannel;
    
    /**
     * Payment type
     */
    private String payType;

    /**
     * 工号
     */
    private String empNo;

    /**
     * 渠道
     */
    private String channel;

}
