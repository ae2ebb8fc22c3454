/*
 * Binds properties under the onclick prefix: a system name, query URLs keyed by openId or card
 * number, and an unbind setting.
 */
package cn.lorrevo.mmp.member_info.api.config;

import lombok.Data;
import lombok.experimental.Accessors;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Component
@ConfigurationProperties(prefix = "onclick")
@Data
@Accessors(chain = true)
public class OneClickConfig {

    private String sysName;

    private String queryUrlWithOpenId;

    private String queryUrlWithCardNo;

    private String unbindCardNo;

}
