/*
 * Maps one row of mmp_brand_channel_app to a Lombok data object with chainable setters, linking a
 * brandId and a channelId to one application. Each row carries an app secret, plus a secret and an
 * algorithm name for signing and again for encryption, and a validity window held as two dates. On
 * insert, tk.mybatis fills channelAppId from SnowflakeGenId.
 */
package cn.lorrevo.mmp.brand.api.domain.entity;

import cn.lorrevo.mmp.brand.api.genid.SnowflakeGenId;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;
import tk.mybatis.mapper.annotation.KeySql;

/**
 * @Description 品牌渠道应用
 */
@Table(name = "mmp_brand_channel_app")
@Data
@Accessors(chain = true)
@NoArgsConstructor
@AllArgsConstructor
public class BrandChannelApp implements Serializable
{
    /**
     * Kept at 1 so previously serialized instances still deserialize; a different value would make
     * Java reject them with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 渠道应用id
     */
    @Id
    @KeySql(genId = SnowflakeGenId.class)
    private Integer channelAppId;

    /**
     * 品牌id
     */
    private Integer brandId;

    /**
     * 渠道id
     */
    private Integer channelId;

    /**
     * 渠道应用名称
     */
    private String channelAppName;

    /**
     * 渠道应用编码
     */
    private String channelAppCode;

    /**
     * 凭证
     */
    private String appSecret;

    /**
     * 签名凭证
     */
    private String signSecret;

    /**
     * 签名算法
     */
    private String signAlgorithm;

    /**
     * 加密凭证
     */
    private String encryptSecret;

    /**
     * 加密算法
     */
    private String encryptAlgorithm;

    /**
     * (启用/停用)
     */
    private Integer status;

    /**
     * 父渠道应用id
     */
    private Integer parentAppId;

    /**
     * 备注
     */
    private String remark;

    /**
     * 有效开始时间
     */
    private Date validBeginTime;

    /**
     * 有效结束时间
     */
    private Date validEndTime;

    /**
     * 登记时间
     */
    private Date createAt;

    /**
     * 操作人编号
     */
    private Integer createBy;

    /**
     * 更新时间
     */
    private Date updateAt;

    /**
     * 操作人编号
     */
    private Integer updateBy;

}
