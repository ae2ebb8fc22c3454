/*
 * Binds the com.couponcenter properties (request URL, appId, certiId and token), each marked
 * @NotBlank under @Validated, for CouponCenterV2Api to read when it builds and signs a coupon
 * request.
 */
package cn.lorrevo.mmp.membercard.api.wsmcp.activity_new.coupon_center.config;

import cn.lorrevo.mmp.common.validation.animations.NotBlank;

import lombok.Data;
import lombok.experimental.Accessors;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;
import org.springframework.validation.annotation.Validated;

@Validated
@Component
@ConfigurationProperties(prefix = "com.couponcenter")
@Data
@Accessors(chain = true)
public class CouponCenterConfig {
    /**
     * 获取非积分的coupon url V2
     */
    @NotBlank
    private String getNotPointCouponUrlV2;
    @NotBlank
    private String appId;
    @NotBlank
    private String certiId;
    /**
     * The token serves only as the signing key: CouponCenterV2Api removes it from the parameters
     * before the body is posted.
     */
    @NotBlank
    private String token;
}
