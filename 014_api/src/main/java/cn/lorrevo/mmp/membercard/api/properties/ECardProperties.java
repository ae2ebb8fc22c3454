/*
 * Binds ecard.* settings into this bean. KmsServiceManager signs its requests with appid, certiid
 * and token from here, so those three must be set.
 */
package cn.lorrevo.mmp.membercard.api.properties;

import lombok.Data;
import lombok.experimental.Accessors;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * ECard 接口配置
 */
@Data
@Accessors(chain = true)
@Component
@ConfigurationProperties(prefix = "ecard")
public class ECardProperties {

    private String url;

    private String appid;

    private String certiid;

    private String token;

    private String mallCode;

    private String itemCode;
}
