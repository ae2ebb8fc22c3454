/*
 * Binds encrypt.* configuration into three key/IV pairs: two applied in sequence for field
 * encryption and one out pair for values sent to the app. @Validated with @NotEmpty makes binding
 * fail when any value is missing or empty.
 */
package cn.lorrevo.mmp.common.encrypt;

import javax.validation.constraints.NotEmpty;

import lombok.Data;
import lombok.experimental.Accessors;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;
import org.springframework.validation.annotation.Validated;

@Validated
@Component
@ConfigurationProperties(prefix = "encrypt")
@Data
@Accessors(chain = true)
public class EncryptProperties {
    @NotEmpty
    private String secret1;

    @NotEmpty
    private String vector1;

    @NotEmpty
    private String secret2;

    @NotEmpty
    private String vector2;

    @NotEmpty
    private String outSecret;

    @NotEmpty
    private String outVector;
}
