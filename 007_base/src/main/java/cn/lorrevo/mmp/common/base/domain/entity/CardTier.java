/*
 * Holds one card's membership tier record, mapped to the mmp_card_tier table, with Lombok
 * generating accessors, equals/hashCode, both constructors and a builder. Chained accessors make
 * each setter return the same object, so calls can be strung together. The cardNo key is filled by
 * the Snowflake generator through tk.mybatis on insert.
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
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;
import tk.mybatis.mapper.annotation.KeySql;

/**
 * <p>卡账户类型</p>
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@Accessors(chain = true)
@Table(name = "mmp_card_tier")
public class CardTier implements Serializable {
    /**
     * A fixed value keeps serialized instances readable after recompiling; changing it makes older
     * serialized data fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 卡号
     */
    @Id
    @KeySql(genId = SnowflakeGenId.class)
    private Long cardNo;

    /**
     * 会员等级ID
     */
    private Integer tierValue;

    /**
     * 会员等级名称
     */
    private String tierName;

    /**
     * 会员等级开始日期
     */
    private Date tierStartDate;

    /**
     * 会员等级结束日期，定级的会员失效日期
     */
    private Date tierEndDate;

    /**
     * 是否接受会员等级
     * 0:不接受 ，1: 接受
     */
    private Integer tierAccepted;

    /**
     * 接受会员等级的时间
     */
    private Date tierAcceptedDate;

    /**
     * <p>维持期到期日</p>
     */
    private Date qualPeriodEndDate;

    /**
     * 记录状态
     * 1:生效，0:失效
     */
    private Integer status;

    /**
     * 更新时间
     */
    private Date updateAt;
}
