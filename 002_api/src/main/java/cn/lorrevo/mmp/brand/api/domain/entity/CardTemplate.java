/*
 * Maps one row of mmp_card_template, which describes a card template: its number prefix and
 * length, usage window, type, batch number, counts and audit fields. Lombok supplies getters,
 * setters that return this for chaining, and no-arg and all-args constructors. The key is filled
 * at insert by tk.mybatis KeySql through the api module's SnowflakeGenId.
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
 * 卡模版
 */
@Data
@Accessors(chain = true)
@NoArgsConstructor
@AllArgsConstructor
@Table(name = "mmp_card_template")
public class CardTemplate implements Serializable {

    /**
     * Fixed serialization version; Java deserialization rejects a stream whose stored value
     * differs from this one.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 卡模版id
     */
    @Id
    @KeySql(genId = SnowflakeGenId.class)
    private Long cardTemplateId;

    /**
     * 卡模版名
     */
    private String cardTemplateName;

    /**
     * 卡号段前缀
     */
    private String cardnumPrefix;

    /**
     * 卡面长度
     */
    private Integer cardmumLength;

    /**
     * 卡模版使用起始时间
     */
    private Date templateStartDate;

    /**
     * 卡模版使用截止时间
     */
    private Date templateEndDate;

    /**
     * 卡类型
     */
    private Integer cardType;

    /**
     * 卡模版批次号
     */
    private String cardBatchNo;

    /**
     * 生成数量
     */
    private Integer generatedNumber;

    /**
     * 卡数量上限
     */
    private Integer cardmumLimit;

    /**
     * 创建时间
     */
    private Date createAt;

    /**
     * 创建者
     */
    private String createBy;

    /**
     * 更新时间
     */
    private Date updateAt;

    /**
     * 更新者
     */
    private String updateBy;


}
