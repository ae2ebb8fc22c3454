/*
 * Maps one row of mmp_card_point_acc_rdm_relation: it records how many points a consumption
 * (redemption) record took from a given accumulation record, together with that accumulation's
 * time, the card number and audit fields. Lombok generates the accessors, setters that return this
 * for chaining, and no-args and all-args constructors. When the key is empty on insert, tk.mybatis
 * fills it from SnowflakeGenId.
 */
package cn.lorrevo.mmp.common.base.domain.entity;

import cn.lorrevo.mmp.common.genid.SnowflakeGenId;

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
 * @ClassName: CardPointAccRdmRelation 
 *
 * @Description: table: mmp_card_point_acc_rdm_relation(积分累计消费关系表)
 */ 
@Table(name = "mmp_card_point_acc_rdm_relation")
@Data
@Accessors(chain = true)
@AllArgsConstructor
@NoArgsConstructor
public class CardPointAccRdmRelation implements Serializable {

    /**
     * Fixed at 1 so Java serialization uses this value instead of one computed from the class's
     * fields; keep it unchanged so older serialized instances can still be read after fields
     * change.
     */
    private static final long serialVersionUID = 1L;
    
    //私有属性


    /** 主键ID        表字段 : mmp_card_point_acc_rdm_relation.card_point_acc_rdm_relation_id */
    @Id
    @KeySql(genId = SnowflakeGenId.class)
    private Long cardPointAccRdmRelationId;

    /** 消费记录ID      表字段 : mmp_card_point_acc_rdm_relation.rdm_point_record_id */
    private Long rdmPointRecordId;

    /** 积分记录ID      表字段 : mmp_card_point_acc_rdm_relation.acc_point_record_id */
    private Long accPointRecordId;

    /** 消耗的积分值      表字段 : mmp_card_point_acc_rdm_relation.point_value */
    private Integer pointValue;

    /** 积分时间        表字段 : mmp_card_point_acc_rdm_relation.acc_point_at */
    private Date accPointAt;

    /** 创建人         表字段 : mmp_card_point_acc_rdm_relation.create_by */
    private String createBy;

    /** 更新时间        表字段 : mmp_card_point_acc_rdm_relation.update_at */
    private Date updateAt;

    /** 会员卡卡号       表字段 : mmp_card_point_acc_rdm_relation.card_no */
    private Long cardNo;


}
