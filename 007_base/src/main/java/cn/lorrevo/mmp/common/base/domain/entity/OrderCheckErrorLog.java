/*
 * Entity for the table named in @Table: one row per recorded reconciliation difference, holding
 * order identifiers, time, amount, three points figures, two status codes, a remark and two
 * timestamps. Each setter returns the same instance, so a record can be built as one chained
 * expression after the no-argument constructor. Equality, hashing and the text form are all
 * value-based over every one of the eighteen fields, including the generated key and both
 * timestamps. All fields are mutable wrapper or reference types, so any of them may be null and no
 * method here checks values or ranges.
 */
package cn.lorrevo.mmp.common.base.domain.entity;

import cn.lorrevo.mmp.common.genid.SnowflakeGenId;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

import tk.mybatis.mapper.annotation.KeySql;

/**
 * 对账差异日志表
 */
@Table(name = "mmp_order_check_error_log")
public class OrderCheckErrorLog implements Serializable {
    /**
     * Fixed serial version; changing it makes previously serialized instances fail to deserialize
     * against this class.
     */
    private static final long serialVersionUID = 1L;

    @Id
    @KeySql(genId = SnowflakeGenId.class)
    private Long errorLogId;

    private String orderNum;

    private String globalId;

    private String cardNo;

    private String storeId;

    private String posId;

    private String transId;

    /**
     * Compared with Date.equals, which compares millisecond values, so two times that differ only
     * below a second are still unequal.
     */
    private Date orderTime;

    /**
     * Compared with BigDecimal.equals, which also compares scale: an amount of 10.0 and one of
     * 10.00 make two logs unequal and usually give different hash codes.
     */
    private BigDecimal transactionAmount;

    /**
     * Nullable code kept exactly as set; this class gives no meaning or allowed range for its
     * values.
     */
    private Integer orderType;

    /**
     * The three points fields are independent nullable counts; nothing here relates them to each
     * other or to the amount.
     */
    private Integer pointsEarned;

    private Integer bonusPointsEarned;

    private Integer pointsRedeemed;

    /**
     * Status codes are stored as given, with no transition rules enforced here; any Integer,
     * including null, is accepted by the setter.
     */
    private Integer checkStatus;

    private Integer handleStatus;

    private String remark;

    /**
     * Neither timestamp is filled in by this class; a caller must set them, otherwise they stay
     * null and take part in equals as null.
     */
    private Date createAt;

    private Date updateAt;

    public Long getErrorLogId() {
        return errorLogId;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getGlobalId() {
        return globalId;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getPosId() {
        return posId;
    }

    public String getTransId() {
        return transId;
    }

    public Date getOrderTime() {
        return orderTime;
    }

    public BigDecimal getTransactionAmount() {
        return transactionAmount;
    }

    public Integer getOrderType() {
        return orderType;
    }

    public Integer getPointsEarned() {
        return pointsEarned;
    }

    public Integer getBonusPointsEarned() {
        return bonusPointsEarned;
    }

    public Integer getPointsRedeemed() {
        return pointsRedeemed;
    }

    public Integer getCheckStatus() {
        return checkStatus;
    }

    public Integer getHandleStatus() {
        return handleStatus;
    }

    public String getRemark() {
        return remark;
    }

    public Date getCreateAt() {
        return createAt;
    }

    public Date getUpdateAt() {
        return updateAt;
    }

    /**
     * Assigns and returns this for chaining; the value is stored as passed, so a mutable Date or
     * other object passed to a setter stays shared with the caller.
     */
    public OrderCheckErrorLog setErrorLogId(Long errorLogId) {
        this.errorLogId = errorLogId;
        return this;
    }

    public OrderCheckErrorLog setOrderNum(String orderNum) {
        this.orderNum = orderNum;
        return this;
    }

    public OrderCheckErrorLog setGlobalId(String globalId) {
        this.globalId = globalId;
        return this;
    }

    public OrderCheckErrorLog setCardNo(String cardNo) {
        this.cardNo = cardNo;
        return this;
    }

    public OrderCheckErrorLog setStoreId(String storeId) {
        this.storeId = storeId;
        return this;
    }

    public OrderCheckErrorLog setPosId(String posId) {
        this.posId = posId;
        return this;
    }

    public OrderCheckErrorLog setTransId(String transId) {
        this.transId = transId;
        return this;
    }

    public OrderCheckErrorLog setOrderTime(Date orderTime) {
        this.orderTime = orderTime;
        return this;
    }

    public OrderCheckErrorLog setTransactionAmount(BigDecimal transactionAmount) {
        this.transactionAmount = transactionAmount;
        return this;
    }

    public OrderCheckErrorLog setOrderType(Integer orderType) {
        this.orderType = orderType;
        return this;
    }

    public OrderCheckErrorLog setPointsEarned(Integer pointsEarned) {
        this.pointsEarned = pointsEarned;
        return this;
    }

    public OrderCheckErrorLog setBonusPointsEarned(Integer bonusPointsEarned) {
        this.bonusPointsEarned = bonusPointsEarned;
        return this;
    }

    public OrderCheckErrorLog setPointsRedeemed(Integer pointsRedeemed) {
        this.pointsRedeemed = pointsRedeemed;
        return this;
    }

    public OrderCheckErrorLog setCheckStatus(Integer checkStatus) {
        this.checkStatus = checkStatus;
        return this;
    }

    public OrderCheckErrorLog setHandleStatus(Integer handleStatus) {
        this.handleStatus = handleStatus;
        return this;
    }

    public OrderCheckErrorLog setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    public OrderCheckErrorLog setCreateAt(Date createAt) {
        this.createAt = createAt;
        return this;
    }

    public OrderCheckErrorLog setUpdateAt(Date updateAt) {
        this.updateAt = updateAt;
        return this;
    }

    /**
     * Field-by-field value equality: identity short-cuts to true, non-instances give false, then
     * each field is compared null-safely in declaration order and the first mismatch returns
     * false.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof OrderCheckErrorLog)) return false;
        OrderCheckErrorLog other = (OrderCheckErrorLog) o;
        // Asking the other object's canEqual keeps equality symmetric when a subclass overrides
        // canEqual to refuse plain instances of this class.
        if (!other.canEqual(this)) return false;
        Object this$errorLogId = this.getErrorLogId();
        Object other$errorLogId = other.getErrorLogId();
        // Null-safe check: two nulls match, null against a value fails, otherwise the field's own
        // equals decides; the same pattern repeats for every field below.
        if (this$errorLogId == null ? other$errorLogId != null : !this$errorLogId.equals(other$errorLogId))
            return false;
        Object this$orderNum = this.getOrderNum();
        Object other$orderNum = other.getOrderNum();
        if (this$orderNum == null ? other$orderNum != null : !this$orderNum.equals(other$orderNum))
            return false;
        Object this$globalId = this.getGlobalId();
        Object other$globalId = other.getGlobalId();
        if (this$globalId == null ? other$globalId != null : !this$globalId.equals(other$globalId))
            return false;
        Object this$cardNo = this.getCardNo();
        Object other$cardNo = other.getCardNo();
        if (this$cardNo == null ? other$cardNo != null : !this$cardNo.equals(other$cardNo))
            return false;
        Object this$storeId = this.getStoreId();
        Object other$storeId = other.getStoreId();
        if (this$storeId == null ? other$storeId != null : !this$storeId.equals(other$storeId))
            return false;
        Object this$posId = this.getPosId();
        Object other$posId = other.getPosId();
        if (this$posId == null ? other$posId != null : !this$posId.equals(other$posId))
            return false;
        Object this$transId = this.getTransId();
        Object other$transId = other.getTransId();
        if (this$transId == null ? other$transId != null : !this$transId.equals(other$transId))
            return false;
        Object this$orderTime = this.getOrderTime();
        Object other$orderTime = other.getOrderTime();
        if (this$orderTime == null ? other$orderTime != null : !this$orderTime.equals(other$orderTime))
            return false;
        Object this$transactionAmount = this.getTransactionAmount();
        Object other$transactionAmount = other.getTransactionAmount();
        if (this$transactionAmount == null ? other$transactionAmount != null : !this$transactionAmount.equals(other$transactionAmount))
            return false;
        Object this$orderType = this.getOrderType();
        Object other$orderType = other.getOrderType();
        if (this$orderType == null ? other$orderType != null : !this$orderType.equals(other$orderType))
            return false;
        Object this$pointsEarned = this.getPointsEarned();
        Object other$pointsEarned = other.getPointsEarned();
        if (this$pointsEarned == null ? other$pointsEarned != null : !this$pointsEarned.equals(other$pointsEarned))
            return false;
        Object this$bonusPointsEarned = this.getBonusPointsEarned();
        Object other$bonusPointsEarned = other.getBonusPointsEarned();
        if (this$bonusPointsEarned == null ? other$bonusPointsEarned != null : !this$bonusPointsEarned.equals(other$bonusPointsEarned))
            return false;
        Object this$pointsRedeemed = this.getPointsRedeemed();
        Object other$pointsRedeemed = other.getPointsRedeemed();
        if (this$pointsRedeemed == null ? other$pointsRedeemed != null : !this$pointsRedeemed.equals(other$pointsRedeemed))
            return false;
        Object this$checkStatus = this.getCheckStatus();
        Object other$checkStatus = other.getCheckStatus();
        if (this$checkStatus == null ? other$checkStatus != null : !this$checkStatus.equals(other$checkStatus))
            return false;
        Object this$handleStatus = this.getHandleStatus();
        Object other$handleStatus = other.getHandleStatus();
        if (this$handleStatus == null ? other$handleStatus != null : !this$handleStatus.equals(other$handleStatus))
            return false;
        Object this$remark = this.getRemark();
        Object other$remark = other.getRemark();
        if (this$remark == null ? other$remark != null : !this$remark.equals(other$remark))
            return false;
        Object this$createAt = this.getCreateAt();
        Object other$createAt = other.getCreateAt();
        if (this$createAt == null ? other$createAt != null : !this$createAt.equals(other$createAt))
            return false;
        Object this$updateAt = this.getUpdateAt();
        Object other$updateAt = other.getUpdateAt();
        if (this$updateAt == null ? other$updateAt != null : !this$updateAt.equals(other$updateAt))
            return false;
        // Reached only when all eighteen fields matched.
        return true;
    }

    /**
     * Hook used by equals; a subclass that adds fields can override it so its instances never
     * equal plain instances of this class.
     */
    protected boolean canEqual(Object other) {
        return other instanceof OrderCheckErrorLog;
    }

    /**
     * Combines every field that equals compares, so equal objects always get equal hashes. Since
     * every field is mutable, changing one after the object is placed in a HashSet or used as a
     * HashMap key makes it unfindable there.
     */
    @Override
    public int hashCode() {
        // Each step multiplies the running value by 59 and adds the field's hash, or 43 for a null
        // field. With a null key the first step gives 1 * 59 + 43 = 102, and a null orderNum then
        // gives 102 * 59 + 43 = 6061.
        final int PRIME = 59;
        int result = 1;
        Object $errorLogId = this.getErrorLogId();
        result = result * PRIME + ($errorLogId == null ? 43 : $errorLogId.hashCode());
        Object $orderNum = this.getOrderNum();
        result = result * PRIME + ($orderNum == null ? 43 : $orderNum.hashCode());
        Object $globalId = this.getGlobalId();
        result = result * PRIME + ($globalId == null ? 43 : $globalId.hashCode());
        Object $cardNo = this.getCardNo();
        result = result * PRIME + ($cardNo == null ? 43 : $cardNo.hashCode());
        Object $storeId = this.getStoreId();
        result = result * PRIME + ($storeId == null ? 43 : $storeId.hashCode());
        Object $posId = this.getPosId();
        result = result * PRIME + ($posId == null ? 43 : $posId.hashCode());
        Object $transId = this.getTransId();
        result = result * PRIME + ($transId == null ? 43 : $transId.hashCode());
        Object $orderTime = this.getOrderTime();
        result = result * PRIME + ($orderTime == null ? 43 : $orderTime.hashCode());
        Object $transactionAmount = this.getTransactionAmount();
        result = result * PRIME + ($transactionAmount == null ? 43 : $transactionAmount.hashCode());
        Object $orderType = this.getOrderType();
        result = result * PRIME + ($orderType == null ? 43 : $orderType.hashCode());
        Object $pointsEarned = this.getPointsEarned();
        result = result * PRIME + ($pointsEarned == null ? 43 : $pointsEarned.hashCode());
        Object $bonusPointsEarned = this.getBonusPointsEarned();
        result = result * PRIME + ($bonusPointsEarned == null ? 43 : $bonusPointsEarned.hashCode());
        Object $pointsRedeemed = this.getPointsRedeemed();
        result = result * PRIME + ($pointsRedeemed == null ? 43 : $pointsRedeemed.hashCode());
        Object $checkStatus = this.getCheckStatus();
        result = result * PRIME + ($checkStatus == null ? 43 : $checkStatus.hashCode());
        Object $handleStatus = this.getHandleStatus();
        result = result * PRIME + ($handleStatus == null ? 43 : $handleStatus.hashCode());
        Object $remark = this.getRemark();
        result = result * PRIME + ($remark == null ? 43 : $remark.hashCode());
        Object $createAt = this.getCreateAt();
        result = result * PRIME + ($createAt == null ? 43 : $createAt.hashCode());
        Object $updateAt = this.getUpdateAt();
        result = result * PRIME + ($updateAt == null ? 43 : $updateAt.hashCode());
        // Int arithmetic overflows and wraps silently over the eighteen steps, which is harmless
        // for hashing.
        return result;
    }

    /**
     * Lists every field in declaration order; null fields print as the text null and Date fields
     * use Date's default format.
     */
    @Override
    public String toString() {
        return "OrderCheckErrorLog(errorLogId=" + this.getErrorLogId() + ", orderNum=" + this.getOrderNum() + ", globalId=" + this.getGlobalId() + ", cardNo=" + this.getCardNo() + ", storeId=" + this.getStoreId() + ", posId=" + this.getPosId() + ", transId=" + this.getTransId() + ", orderTime=" + this.getOrderTime() + ", transactionAmount=" + this.getTransactionAmount() + ", orderType=" + this.getOrderType() + ", pointsEarned=" + this.getPointsEarned() + ", bonusPointsEarned=" + this.getBonusPointsEarned() + ", pointsRedeemed=" + this.getPointsRedeemed() + ", checkStatus=" + this.getCheckStatus() + ", handleStatus=" + this.getHandleStatus() + ", remark=" + this.getRemark() + ", createAt=" + this.getCreateAt() + ", updateAt=" + this.getUpdateAt() + ")";
    }

    /**
     * Empty instance with all fields null, for the mapper or other reflection-based code to create
     * and then fill through setters.
     */
    public OrderCheckErrorLog() {
    }

    /**
     * Parameters follow field declaration order. Many neighbours share a type (six Strings in a
     * row, five Integers in a row), so swapping two of them, such as storeId and posId, compiles
     * without error and silently stores the values in the wrong fields.
     */
    public OrderCheckErrorLog(Long errorLogId, String orderNum, String globalId, String cardNo, String storeId, String posId, String transId, Date orderTime, BigDecimal transactionAmount, Integer orderType, Integer pointsEarned, Integer bonusPointsEarned, Integer pointsRedeemed, Integer checkStatus, Integer handleStatus, String remark, Date createAt, Date updateAt) {
        // Values are stored as passed, without copying or validation; null is accepted for every
        // field, including the key.
        this.errorLogId = errorLogId;
        this.orderNum = orderNum;
        this.globalId = globalId;
        this.cardNo = cardNo;
        this.storeId = storeId;
        this.posId = posId;
        this.transId = transId;
        this.orderTime = orderTime;
        this.transactionAmount = transactionAmount;
        this.orderType = orderType;
        this.pointsEarned = pointsEarned;
        this.bonusPointsEarned = bonusPointsEarned;
        this.pointsRedeemed = pointsRedeemed;
        this.checkStatus = checkStatus;
        this.handleStatus = handleStatus;
        this.remark = remark;
        this.createAt = createAt;
        this.updateAt = updateAt;
    }
}
