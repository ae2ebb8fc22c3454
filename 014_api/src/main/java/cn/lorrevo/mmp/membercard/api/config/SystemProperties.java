/*
 * Binds the settings under system.options into a Spring bean that other components can inject.
 */
package cn.lorrevo.mmp.membercard.api.config;

import lombok.Data;
import lombok.experimental.Accessors;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Data
@Accessors(chain = true)
@Component
@ConfigurationProperties(prefix = "system.options")
public class SystemProperties {


    /**
     * Stays false unless the useCache property is configured.
     */
    private Boolean useCache = false;

}
