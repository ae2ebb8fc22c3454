/*
 * Maps one row of table mmp_card_tier_record, recording a single change of a member card's tier:
 * the tier value and name before and after, the validity dates of the new tier, the change type
 * and source, and, for sales-guide tier grants, the acting guide's id. Lombok generates the
 * builder, constructors, equals/hashCode, toString, getters, and setters that return this. Inserts
 * through tk.mybatis fill the key from SnowflakeGenId.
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
* 会员等级升级降级授衔维护记录主表
*/
@Data
@ToString
@EqualsAndHashCode
@Builder
@AllArgsConstructor
@NoArgsConstructor
@Accessors(chain = true)
@Table(name = "mmp_card_tier_record")
public class CardTierRecord implements Serializable {
    /**
     * Fixed at 1, so the serialized form stays compatible across builds only if fields are kept
     * compatible.
     */
    private static final long serialVersionUID = 1L;
    @Id
    @KeySql(genId = SnowflakeGenId.class)
    private Long cardTierRecordId;
    /**
     * 会员卡号
     */
    private Long cardNo;
    /**
     * 修改前会员等级value
     */
    private Integer preTierValue;
    /**
     * 修改前会员等级名称
     */
    private String preTierName;
    /**
     * 修改后会员等级value
     */
    private Integer nextTierValue;
    /**
     * 修改后会员等级名称
     */
    private String nextTierName;
    /**
     * 备注
     */
    private String remark;
    /**
     * 本会员等级对应的结束日期
     */
    private Date tierEndDate;
    /**
     * 本会员等级对应的开始日期
     */
    private Date tierStartDate;
    /**
     * 修改类型
     */
    private Integer changeType;
    /**
     * 修改来源
     */
    private String operationType;
    /**
     * 修改来源名称
     */
    private String operationTypeName;
    /**
     * 导购授衔功能-记录对应操作导购的Id
     */
    private String operationObjectId;
    /**
     * 创建时间
     */
    private Date createAt;
}
