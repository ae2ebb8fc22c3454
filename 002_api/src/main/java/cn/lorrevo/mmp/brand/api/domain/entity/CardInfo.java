/*
 * Maps one row of the mmp_card_info table for tk.mybatis. Lombok generates the getters, chained
 * setters that return this, equals/hashCode and both constructors. On insert, @KeySql fills cardId
 * from SnowflakeGenId, so callers do not set it themselves.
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
 * 卡讯息表
 */
@Table(name = "mmp_card_info")
@Data
@Accessors(chain = true)
@NoArgsConstructor
@AllArgsConstructor
public class CardInfo implements Serializable {

    /**
     * Fixed version for Java serialization. Changing it makes instances serialized earlier fail to
     * deserialize, so keep it unless the field layout changes incompatibly.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 卡片ID
     */
    @Id
    @KeySql(genId = SnowflakeGenId.class)
    private Long cardId;

    /**
     * 卡模板ID
     */
    private Long cardTemplateId;

    /**
     * 卡片NO
     */
    private String cardNo;

    /**
     * 有效期
     */
    private Date validDate;

    /**
     * 密码
     */
    private String cardPassword;

    /**
     * 卡号前缀
     */
    private String cardnumPrefix;

    /**
     * 卡号动态前缀
     */
    private String cardnumDynamicPrefix;

    /**
     * 卡状态类型
     */
    private Integer cardType;

    /**
     * 卡批次号
     */
    private String cardBatchNo;

    /**
     * 卡状态
     */
    private Integer status;

    /**
     * 创建时间
     */
    private Date createAt;

    /**
     * 创建人
     */
    private String createBy;

    /**
     * 更新时间
     */
    private Date updateAt;

    /**
     * 更新人
     */
    private String updateBy;
}
