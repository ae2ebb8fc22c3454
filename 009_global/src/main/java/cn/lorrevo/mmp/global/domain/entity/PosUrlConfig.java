/*
 * Maps one row of mmp_pos_url_config, holding per brand an OSB URL together with mobile, card and
 * dynamic-code number segments, plus status and audit fields. Lombok supplies accessors,
 * equals/hashCode, toString and both constructors, with setters that return this. On insert,
 * tk.mybatis fills posUrlConfigId from the generated key.
 */
package cn.lorrevo.mmp.global.domain.entity;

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
 * POS地址配置实体类
 *
 */
@Data
@Table(name = "mmp_pos_url_config")
@AllArgsConstructor
@NoArgsConstructor
@Accessors(chain = true)
public class PosUrlConfig implements Serializable {

    /**
     * The all-args constructor takes fields in declaration order, so reordering fields changes its
     * signature.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键ID
     */
    @Id
    @KeySql(useGeneratedKeys = true)
    private Integer posUrlConfigId;

    /**
     * 品牌ID
     */
    private Integer brandId;

    /**
     * OSB的url
     */
    private String osbUrl;

    /**
     * 手机号段
     */
    private String mobilePrefixNum;

    /**
     * 会员卡号段
     */
    private String cardPrefixNum;

    /**
     * 动态码号段
     */
    private String dynamicPrefixNum;

    /**
     * 状态
     */
    private Integer status;

    /**
     * 创建时间
     */
    private Date createAt;

    /**
     * 创建用户ID
     */
    private Integer createBy;

    /**
     * 更新时间
     */
    private Date updateAt;

    /**
     * 更新用户ID
     */
    private Integer updateBy;
}
