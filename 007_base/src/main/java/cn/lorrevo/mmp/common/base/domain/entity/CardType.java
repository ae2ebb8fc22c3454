/*
 * Maps one row of table mmp_card_type, describing a card type by its string key, display name,
 * enabled flag (1 on, 0 off), timestamps and the card-number prefix used by script imports.
 */
package cn.lorrevo.mmp.common.base.domain.entity;

import cn.lorrevo.mmp.common.genid.SnowflakeGenId;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;
import lombok.experimental.Accessors;
import tk.mybatis.mapper.annotation.KeySql;

/**
 * With chain accessors, setters return this, so calls like new
 * CardType().setCardTypeName(n).setCardTypeEnabled(1) compose, but setters are not void.
 */
@Data
@ToString
@EqualsAndHashCode
@Builder
@AllArgsConstructor
@NoArgsConstructor
@Accessors(chain = true)
@Table(name = "mmp_card_type")
public class CardType implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * 会员卡类型
     */
    @Id
    @KeySql(genId = SnowflakeGenId.class)
    private String cardType;

    /**
     * 会员卡类型名称
     */
    private String cardTypeName;

    /**
     * 是否启用
     * 1：启用
     * 0：停用
     */
    private Integer cardTypeEnabled;

    /**
     * 创建时间
     */
    private Date createdAt;

    /**
     * 修改时间
     */
    private Date updateAt;

    /**
     * 对应脚本导入那里的会员卡号前缀
     */
    private String cardnumPrefix;

}
