/*
 * Binds the com.nclick properties (appId, signing token and one URL per recharge endpoint), each
 * marked @NotBlank under @Validated, for NclickApi to read.
 */
package cn.lorrevo.mmp.membercard.api.wsmcp.activity_new.nclick;

import cn.lorrevo.mmp.common.validation.animations.NotBlank;

import lombok.Data;
import lombok.experimental.Accessors;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;
import org.springframework.validation.annotation.Validated;

@Component
@ConfigurationProperties(prefix = "com.nclick")
@Validated
@Data
@Accessors(chain = true)
public class NclickConfig {
    @NotBlank
    private String appId;
    /**
     * NclickApi mixes the token into the MD5 sign and does not send it as a form field.
     */
    @NotBlank
    private String token;
    @NotBlank
    private String rechargeYoukuUrl;
    @NotBlank
    private String rechargeMangoTVUrl;
    @NotBlank
    private String rechargeBaiduLibraryUrl;
}
