/*
 * Binds properties under the nclick prefix: a timeout, a URL for turning a pay code into a user
 * id, and a requester app id and secret.
 */
package cn.lorrevo.mmp.member_info.api.config;

import lombok.Data;
import lombok.experimental.Accessors;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Component
@ConfigurationProperties(prefix = "nclick")
@Data
@Accessors(chain = true)
public class NclickConfig {

    /**
     * Kept as a string, so whoever uses it must parse it.
     */
    private String interfaceTimeout;

    private String nclickPayCodeToGetUserIdUrl;

    private String nclickRequesterAppId;

    private String nclickRequesterSecret;
}
