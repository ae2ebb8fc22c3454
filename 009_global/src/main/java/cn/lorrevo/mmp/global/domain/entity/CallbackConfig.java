/*
 * Row of mmp_callback_config keyed by channel app id, holding the callback address and secret for
 * that app. Lombok generates accessors, both constructors and chained setters.
 */
package cn.lorrevo.mmp.global.domain.entity;

import java.io.Serializable;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

/**
 * 二级渠道应用的第三方回调配置
 */
@Data
@Table(name = "mmp_callback_config")
@AllArgsConstructor
@NoArgsConstructor
@Accessors(chain = true)
public class CallbackConfig implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 二级渠道应用ID
     */
    @Id
    private Integer channelAppId;

    /**
     * 回调地址
     */
    private String callbackUrl;

    /**
     * 回调密钥
     */
    private String appSecret;
}
