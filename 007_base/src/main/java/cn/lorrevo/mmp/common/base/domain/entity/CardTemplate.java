/*
 * Maps one row of the mmp_card_template table for the tk.mybatis mapper. Lombok generates getters,
 * setters, equals/hashCode, toString, a builder and both constructors. Setters return this, so
 * calls such as new CardTemplate().setBrandId(1).setCardType(2) can be chained.
 */
package cn.lorrevo.mmp.common.base.domain.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;
import tk.mybatis.mapper.annotation.KeySql;

/**
 * 卡模板表
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@Accessors(chain = true)
@Table(name = "mmp_card_template")
public class CardTemplate implements Serializable {

    /**
     * Fixed serialization version that Java checks on deserialization, so changing it makes
     * previously serialized instances unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The database generates this key on insert, and useGeneratedKeys has the mapper copy the
     * generated value back into this field.
     */
    @Id
    @KeySql(useGeneratedKeys = true)
    private Integer cardTemplateId;

    /**
     * 品牌id
     */
    private Integer brandId;

    /**
     * 卡模板名称
     */
    private String cardTemplateName;

    /**
     * 卡号前缀
     */
    private String cardnumPrefix;

    /**
     * 卡号长度
     */
    private Integer cardmumLength;

    /**
     * 卡类型
     */
    private Integer cardType;

    /**
     * 开卡批号
     */
    private String cardBatchNo;

    /**
     * 已生成卡数量
     */
    private Integer generatedNumber;

    /**
     * 状态
     */
    private Integer status;

    /**
     * 卡数量限制
     */
    private Integer cardmumLimit;

    /**
     * 创建时间
     */
    private Date createAt;

    /**
     * 创建人
     */
    private String createBy;

    /**
     * 修改时间
     */
    private Date updateAt;

    /**
     * 修改人
     */
    private String updateBy;


}
