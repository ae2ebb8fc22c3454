/*
 * Holds one row of the mmp_order_item_promotion table as a mutable entity. tk.mybatis maps the
 * class to that table through @Table and fills the key through the genId class named on @KeySql.
 * Callers build a row by chaining setters, each of which returns the same instance, and read it
 * back through plain getters. equals, canEqual and hashCode all walk the same fifteen fields in
 * declaration order, so value equality covers the key and the timestamp as well as the business
 * columns. toString prints those fields in that same order.
 */
package cn.lorrevo.mmp.common.base.domain.entity;

import cn.lorrevo.mmp.common.genid.SnowflakeGenId;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

import tk.mybatis.mapper.annotation.KeySql;

/**
 * <p>
 * 订单标签(商品级)
 * </p>
 */
@Table(name = "mmp_order_item_promotion")
public class OrderItemPromotion implements Serializable {

    /**
     * Pinned to 1L so Java serialization keeps reading earlier serialized instances after a
     * recompile. It has to be changed on purpose if a field change should make those instances
     * incompatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * tk.mybatis obtains this key from the genId class on insert rather than from a database
     * sequence or identity column. Until then a new instance's id is null, and that null takes
     * part in equals and hashCode.
     */
    @Id
    @KeySql(genId = SnowflakeGenId.class)
    private Long id;
    //订单号
    private String orderNum;
    //会员卡号(会员卡号)
    private String cardNo;
    //顾客订单日期(顾客订单日期)
    private Date customerOrderDate;
    //分店编码(分店编码)
    private String storeId;
    //收银机号(收银机号)
    private String posNumber;
    //顾客订单号(顾客订单号)
    private String customerOrderNumber;
    //erp订单号(erp订单号)
	private String erpOrderNumber;
    //机构名称(机构名称)
    private String organizationName;
    //商品行号(商品行号)
    private Integer orderLineNumber;
    //交易类型
    private String type;
    //活动Id(活动Id)
    private String promotionId;
    //用于转换的订单号(用于转换的订单号)
    private String orderNumberForConversion;
    //标签值(标签值)
	private Integer promotionPoint;
	//交易时间(交易时间)
	private Date createAt;

	
	/**
	 * 订单标签(商品级)获取 变量id
	 */
	public Long getId() {
		return this.id;
	}


	/**
	 * 订单标签(商品级)获取 变量orderNum
	 */
	public String getOrderNum() {
		return this.orderNum;
	}


	/**
	 * 订单标签(商品级)获取 变量cardNo
	 */
	public String getCardNo() {
		return this.cardNo;
	}


	/**
	 * 订单标签(商品级)获取 变量customerOrderDate
	 */
	public Date getCustomerOrderDate() {
		// Returns the stored Date itself, not a copy, so calling setTime on the result changes
		// this entity and also its hashCode.
		return this.customerOrderDate;
	}


	/**
	 * 订单标签(商品级)获取 变量storeId
	 */
	public String getStoreId() {
		return this.storeId;
	}


	/**
	 * 订单标签(商品级)获取 变量posNumber
	 */
	public String getPosNumber() {
		return this.posNumber;
	}


	/**
	 * 订单标签(商品级)获取 变量customerOrderNumber
	 */
	public String getCustomerOrderNumber() {
		return this.customerOrderNumber;
	}


	/**
	 * 订单标签(商品级)获取 变量erpOrderNumber
	 */
	public String getErpOrderNumber() {
		return this.erpOrderNumber;
	}


	/**
	 * 订单标签(商品级)获取 变量organizationName
	 */
	public String getOrganizationName() {
		return this.organizationName;
	}


	/**
	 * 订单标签(商品级)获取 变量orderLineNumber
	 */
	public Integer getOrderLineNumber() {
		return this.orderLineNumber;
	}


	/**
	 * 订单标签(商品级)获取 变量type
	 */
	public String getType() {
		return this.type;
	}


	/**
	 * 订单标签(商品级)获取 变量promotionId
	 */
	public String getPromotionId() {
		return this.promotionId;
	}


	/**
	 * 订单标签(商品级)获取 变量orderNumberForConversion
	 */
	public String getOrderNumberForConversion() {
		return this.orderNumberForConversion;
	}


	/**
	 * 订单标签(商品级)获取 变量promotionPoint
	 */
	public Integer getPromotionPoint() {
		return this.promotionPoint;
	}


	/**
	 * 订单标签(商品级)获取 变量createAt
	 */
	public Date getCreateAt() {
		return this.createAt;
	}
	

	/**
	 * 订单标签(商品级)设置 变量id
	 */
	public OrderItemPromotion setId(Long id){
		// Returns this so setters can chain, e.g. new
		// OrderItemPromotion().setOrderNum(a).setOrderLineNumber(1). Because the return type is
		// not void, java.beans.Introspector does not report these methods as property write
		// methods.
		this.id = id;
		return this;
	}

	/**
	 * 订单标签(商品级)设置 变量orderNum
	 */
	public OrderItemPromotion setOrderNum(String orderNum){
		this.orderNum = orderNum;
		return this;
	}

	/**
	 * 订单标签(商品级)设置 变量cardNo
	 */
	public OrderItemPromotion setCardNo(String cardNo){
		this.cardNo = cardNo;
		return this;
	}

	/**
	 * 订单标签(商品级)设置 变量customerOrderDate
	 */
	public OrderItemPromotion setCustomerOrderDate(Date customerOrderDate){
		this.customerOrderDate = customerOrderDate;
		return this;
	}

	/**
	 * 订单标签(商品级)设置 变量storeId
	 */
	public OrderItemPromotion setStoreId(String storeId){
		this.storeId = storeId;
		return this;
	}

	/**
	 * 订单标签(商品级)设置 变量posNumber
	 */
	public OrderItemPromotion setPosNumber(String posNumber){
		this.posNumber = posNumber;
		return this;
	}

	/**
	 * 订单标签(商品级)设置 变量customerOrderNumber
	 */
	public OrderItemPromotion setCustomerOrderNumber(String customerOrderNumber){
		this.customerOrderNumber = customerOrderNumber;
		return this;
	}

	/**
	 * 订单标签(商品级)设置 变量erpOrderNumber
	 */
	public OrderItemPromotion setErpOrderNumber(String erpOrderNumber){
		this.erpOrderNumber = erpOrderNumber;
		return this;
	}

	/**
	 * 订单标签(商品级)设置 变量organizationName
	 */
	public OrderItemPromotion setOrganizationName(String organizationName){
		this.organizationName = organizationName;
		return this;
	}

	/**
	 * 订单标签(商品级)设置 变量orderLineNumber
	 */
	public OrderItemPromotion setOrderLineNumber(Integer orderLineNumber){
		this.orderLineNumber = orderLineNumber;
		return this;
	}

	/**
	 * 订单标签(商品级)设置 变量type
	 */
	public OrderItemPromotion setType(String type){
		this.type = type;
		return this;
	}

	/**
	 * 订单标签(商品级)设置 变量promotionId
	 */
	public OrderItemPromotion setPromotionId(String promotionId){
		this.promotionId = promotionId;
		return this;
	}

	/**
	 * 订单标签(商品级)设置 变量orderNumberForConversion
	 */
	public OrderItemPromotion setOrderNumberForConversion(String orderNumberForConversion){
		this.orderNumberForConversion = orderNumberForConversion;
		return this;
	}

	/**
	 * 订单标签(商品级)设置 变量promotionPoint
	 */
	public OrderItemPromotion setPromotionPoint(Integer promotionPoint){
		this.promotionPoint = promotionPoint;
		return this;
	}

	/**
	 * 订单标签(商品级)设置 变量createAt
	 */
	public OrderItemPromotion setCreateAt(Date createAt){
		// Stores the caller's Date reference as is, so a later change to that Date object by the
		// caller shows through in this entity.
		this.createAt = createAt;
		return this;
	}


    /**
     * Two instances are equal only if every one of the fifteen fields matches, id and createAt
     * included. A persisted row with an id therefore never equals an otherwise identical unsaved
     * one whose id is null.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false without a
        // NullPointerException.
        if (!(o instanceof OrderItemPromotion)) return false;
        final OrderItemPromotion other = (OrderItemPromotion) o;
        // Asks the other object whether it accepts this class. A subclass that overrides canEqual
        // to demand its own type then fails in both directions, which keeps equals symmetric.
        if (!other.canEqual((Object) this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        // Null-safe field test: two nulls match, and null against non-null fails. Otherwise the
        // field's own equals decides. The same pattern repeats for each later field and stops at
        // the first mismatch.
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$orderNum = this.getOrderNum();
        final Object other$orderNum = other.getOrderNum();
        if (this$orderNum == null ? other$orderNum != null : !this$orderNum.equals(other$orderNum)) return false;
        final Object this$cardNo = this.getCardNo();
        final Object other$cardNo = other.getCardNo();
        if (this$cardNo == null ? other$cardNo != null : !this$cardNo.equals(other$cardNo)) return false;
        final Object this$customerOrderDate = this.getCustomerOrderDate();
        final Object other$customerOrderDate = other.getCustomerOrderDate();
        // Date.equals compares getTime(), so two separately created dates at the same millisecond
        // match.
        if (this$customerOrderDate == null ? other$customerOrderDate != null : !this$customerOrderDate.equals(other$customerOrderDate))
            return false;
        final Object this$storeId = this.getStoreId();
        final Object other$storeId = other.getStoreId();
        if (this$storeId == null ? other$storeId != null : !this$storeId.equals(other$storeId)) return false;
        final Object this$posNumber = this.getPosNumber();
        final Object other$posNumber = other.getPosNumber();
        if (this$posNumber == null ? other$posNumber != null : !this$posNumber.equals(other$posNumber)) return false;
        final Object this$customerOrderNumber = this.getCustomerOrderNumber();
        final Object other$customerOrderNumber = other.getCustomerOrderNumber();
        if (this$customerOrderNumber == null ? other$customerOrderNumber != null : !this$customerOrderNumber.equals(other$customerOrderNumber))
            return false;
        final Object this$erpOrderNumber = this.getErpOrderNumber();
        final Object other$erpOrderNumber = other.getErpOrderNumber();
        if (this$erpOrderNumber == null ? other$erpOrderNumber != null : !this$erpOrderNumber.equals(other$erpOrderNumber))
            return false;
        final Object this$organizationName = this.getOrganizationName();
        final Object other$organizationName = other.getOrganizationName();
        if (this$organizationName == null ? other$organizationName != null : !this$organizationName.equals(other$organizationName))
            return false;
        final Object this$orderLineNumber = this.getOrderLineNumber();
        final Object other$orderLineNumber = other.getOrderLineNumber();
        if (this$orderLineNumber == null ? other$orderLineNumber != null : !this$orderLineNumber.equals(other$orderLineNumber))
            return false;
        final Object this$type = this.getType();
        final Object other$type = other.getType();
        if (this$type == null ? other$type != null : !this$type.equals(other$type)) return false;
        final Object this$promotionId = this.getPromotionId();
        final Object other$promotionId = other.getPromotionId();
        if (this$promotionId == null ? other$promotionId != null : !this$promotionId.equals(other$promotionId))
            return false;
        final Object this$orderNumberForConversion = this.getOrderNumberForConversion();
        final Object other$orderNumberForConversion = other.getOrderNumberForConversion();
        if (this$orderNumberForConversion == null ? other$orderNumberForConversion != null : !this$orderNumberForConversion.equals(other$orderNumberForConversion))
            return false;
        final Object this$promotionPoint = this.getPromotionPoint();
        final Object other$promotionPoint = other.getPromotionPoint();
        if (this$promotionPoint == null ? other$promotionPoint != null : !this$promotionPoint.equals(other$promotionPoint))
            return false;
        final Object this$createAt = this.getCreateAt();
        final Object other$createAt = other.getCreateAt();
        if (this$createAt == null ? other$createAt != null : !this$createAt.equals(other$createAt)) return false;
        return true;
    }

    /**
     * Hook used by equals above. Any subclass that adds state to the comparison should override it
     * together with equals and hashCode.
     */
    protected boolean canEqual(Object other) {
        return other instanceof OrderItemPromotion;
    }

    @Override
    public int hashCode() {
        // Each field multiplies the running result by 59, and 43 stands in for a null field so
        // that nulls still shift the hash. The fields and their order match equals, so equal
        // objects always produce equal hashes.
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        // Worked example: with id null, result becomes 1*59+43 = 102. A null orderNum then gives
        // 102*59+43 = 6061. Products beyond the int range wrap around silently, which still yields
        // a usable hash.
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $orderNum = this.getOrderNum();
        result = result * PRIME + ($orderNum == null ? 43 : $orderNum.hashCode());
        final Object $cardNo = this.getCardNo();
        result = result * PRIME + ($cardNo == null ? 43 : $cardNo.hashCode());
        final Object $customerOrderDate = this.getCustomerOrderDate();
        result = result * PRIME + ($customerOrderDate == null ? 43 : $customerOrderDate.hashCode());
        final Object $storeId = this.getStoreId();
        result = result * PRIME + ($storeId == null ? 43 : $storeId.hashCode());
        final Object $posNumber = this.getPosNumber();
        result = result * PRIME + ($posNumber == null ? 43 : $posNumber.hashCode());
        final Object $customerOrderNumber = this.getCustomerOrderNumber();
        result = result * PRIME + ($customerOrderNumber == null ? 43 : $customerOrderNumber.hashCode());
        final Object $erpOrderNumber = this.getErpOrderNumber();
        result = result * PRIME + ($erpOrderNumber == null ? 43 : $erpOrderNumber.hashCode());
        final Object $organizationName = this.getOrganizationName();
        result = result * PRIME + ($organizationName == null ? 43 : $organizationName.hashCode());
        final Object $orderLineNumber = this.getOrderLineNumber();
        result = result * PRIME + ($orderLineNumber == null ? 43 : $orderLineNumber.hashCode());
        final Object $type = this.getType();
        result = result * PRIME + ($type == null ? 43 : $type.hashCode());
        final Object $promotionId = this.getPromotionId();
        result = result * PRIME + ($promotionId == null ? 43 : $promotionId.hashCode());
        final Object $orderNumberForConversion = this.getOrderNumberForConversion();
        result = result * PRIME + ($orderNumberForConversion == null ? 43 : $orderNumberForConversion.hashCode());
        final Object $promotionPoint = this.getPromotionPoint();
        result = result * PRIME + ($promotionPoint == null ? 43 : $promotionPoint.hashCode());
        final Object $createAt = this.getCreateAt();
        result = result * PRIME + ($createAt == null ? 43 : $createAt.hashCode());
        // Every field is mutable, so the hash changes whenever a setter runs. An instance must not
        // be modified while it is a HashMap key or a HashSet element, or lookups will no longer
        // find it.
        return result;
    }

    @Override
    public String toString() {
        // Concatenation turns null fields into the text null and renders Dates with Date.toString
        // in the JVM's default time zone. The card number and order numbers appear in full.
        return "OrderItemPromotion(id=" + this.getId() + ", orderNum=" + this.getOrderNum() + ", cardNo=" + this.getCardNo() + ", customerOrderDate=" + this.getCustomerOrderDate() + ", storeId=" + this.getStoreId() + ", posNumber=" + this.getPosNumber() + ", customerOrderNumber=" + this.getCustomerOrderNumber() + ", erpOrderNumber=" + this.getErpOrderNumber() + ", organizationName=" + this.getOrganizationName() + ", orderLineNumber=" + this.getOrderLineNumber() + ", type=" + this.getType() + ", promotionId=" + this.getPromotionId() + ", orderNumberForConversion=" + this.getOrderNumberForConversion() + ", promotionPoint=" + this.getPromotionPoint() + ", createAt=" + this.getCreateAt() + ")";
    }
}
