/*
 * Represents one row of the mmp_card_employee_point_record table, mapped through tk.mybatis,
 * recording a single change to a card's employee points. Lombok supplies getters, equals,
 * hashCode, toString, a builder and both constructors. The hand-written setters return this, so
 * calls chain, and Lombok's @Data generates no setter where one with the same name already exists.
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
import tk.mybatis.mapper.annotation.KeySql;

/***********************************************
 * The code for class CardEmployeePointRecord.
 ***********************************************
 * Description:
 * 会员员工积分操作记录记录表 Entity
 ***********************************************
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@Table(name = "mmp_card_employee_point_record")
public class CardEmployeePointRecord implements Serializable {

    /**
     * Fixed so serialized instances stay compatible while the class's serializable form is
     * unchanged.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 会员员工积分操作记录记录ID
     */
    @Id
    @KeySql(genId = SnowflakeGenId.class)
    private Long cardEmployeePointRecordId;

    /**
     * 会员卡卡号
     */
    private Long cardNo;

    /**
     * 操作积分值 (正为增积分，负为减积分)
     */
    private Integer pointValue;

    /**
     * 会员的员工积分余额 (操作后的值)
     */
    private Integer employeePointValue;

    /**
     * 会员的员工积分余额 (操作前的值)
     */
    private Integer oldEmployeePointValue;

    /**
     * 订单号
     */
    private String orderNo;

    /**
     * 订单积分类型
     */
    private String operationType;

    /**
     * 订单积分类型展示名
     */
    private String operationTypeName;

    /**
     * 与操作类型对应的操作实体ID (例如操作是兑换，对应的是订单号；操作是退单，对应的也是订单号)
     */
    private String operationObjectId;

    /**
     * 会员员工积分操作记录记录创建时间
     */
    private Date createAt;

    public CardEmployeePointRecord setCardEmployeePointRecordId(Long cardEmployeePointRecordId) {
        this.cardEmployeePointRecordId = cardEmployeePointRecordId;
        return this;
    }

    public CardEmployeePointRecord setCardNo(Long cardNo) {
        this.cardNo = cardNo;
        return this;
    }

    /**
     * Signed change: a positive value adds points and a negative value removes them.
     */
    public CardEmployeePointRecord setPointValue(Integer pointValue) {
        this.pointValue = pointValue;
        return this;
    }

    public CardEmployeePointRecord setEmployeePointValue(Integer employeePointValue) {
        this.employeePointValue = employeePointValue;
        return this;
    }

    /**
     * Together with the setters above, this holds before and after balances. For example, a before
     * value of 100 with pointValue -30 gives an after value of 70, but the setters store each
     * value as given without checking the sum.
     */
    public CardEmployeePointRecord setOldEmployeePointValue(Integer oldEmployeePointValue) {
        this.oldEmployeePointValue = oldEmployeePointValue;
        return this;
    }

    public CardEmployeePointRecord setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    public CardEmployeePointRecord setOperationType(String operationType) {
        this.operationType = operationType;
        return this;
    }

    public CardEmployeePointRecord setOperationTypeName(String operationTypeName) {
        this.operationTypeName = operationTypeName;
        return this;
    }

    /**
     * Holds the ID of whatever the operation acted on, kept as a String like orderNo.
     */
    public CardEmployeePointRecord setOperationObjectId(String operationObjectId) {
        this.operationObjectId = operationObjectId;
        return this;
    }

    /**
     * Stored as a java.util.Date reference, so later changes to the passed object show through
     * this field.
     */
    public CardEmployeePointRecord setCreateAt(Date createAt) {
        this.createAt = createAt;
        return this;
    }

}
