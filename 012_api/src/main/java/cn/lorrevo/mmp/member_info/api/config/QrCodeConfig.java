/*
 * Binds the settings under the qrcode prefix into a Spring bean and checks them when they are
 * bound, so a missing or empty value stops startup rather than surfacing later. The chained Lombok
 * setters return the instance, so calls can be strung together.
 */
package cn.lorrevo.mmp.member_info.api.config;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;
import org.springframework.validation.annotation.Validated;

/**
 * @Description qrcode相关配置
 */
@Validated
@Component
@ConfigurationProperties(prefix = "qrcode")
@Getter
@Setter
@ToString
@EqualsAndHashCode
@Accessors(chain = true)
public class QrCodeConfig {

    @NotEmpty
    private String defaultScene;

    @NotNull
    private Integer defaultExpireDate;

    @NotEmpty
    private String secret;

    @NotNull
    private Integer validTime;
}
