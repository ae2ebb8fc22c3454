/*
 * Holds one row of mmp_product_point_adjust, mapped by tk.mybatis through @Table, with its key
 * produced by the genId class on @KeySql. Rows are built with an empty or an all-fields
 * constructor plus chaining setters, and read through plain getters. equals, canEqual, hashCode
 * and toString all cover the same eight fields in declaration order. The point amount is kept as
 * text, so any arithmetic on it happens in callers.
 */
package cn.lorrevo.mmp.common.base.domain.entity;

import cn.lorrevo.mmp.common.genid.SnowflakeGenId;

import javax.persistence.Id;
import javax.persistence.Table;

import tk.mybatis.mapper.annotation.KeySql;

/**
 * <p>
 * 商品积分调整表
 * </p>
 */

@Table(name = "mmp_product_point_adjust")
public class ProductPointAdjust {

    private static final long serialVersionUID = 1L;

    /**
     * tk.mybatis obtains this key from SnowflakeGenId on insert. It is null on a freshly built
     * instance unless passed to the full constructor, and that null takes part in equals and
     * hashCode.
     */
    @Id
    @KeySql(genId = SnowflakeGenId.class)
    private java.lang.Long productPointAdjustId  ;

    private java.lang.String cardNo  ;

    private java.lang.String productName  ;

    private java.lang.String storeId  ;

    /**
     * Stored as a String, so nothing here checks that it is numeric, and equals compares text. For
     * example "10", "10.0" and " 10" count as three different values even though they parse to the
     * same number.
     */
    private java.lang.String numOfPoint  ;

    private java.lang.String typeCode  ;

    private java.lang.String txnChannel  ;

    /**
     * Kept and returned as the same Date reference; the getter, setter and constructor make no
     * copy.
     */
    private java.util.Date businessDate  ;



    public java.lang.Long getProductPointAdjustId() {
        return productPointAdjustId;
    }

    public java.lang.String getCardNo() {
        return cardNo;
    }

    public java.lang.String getProductName() {
        return productName;
    }

    public java.lang.String getStoreId() {
        return storeId;
    }

    public java.lang.String getNumOfPoint() {
        return numOfPoint;
    }

    public java.lang.String getTypeCode() {
        return typeCode;
    }

    public java.lang.String getTxnChannel() {
        return txnChannel;
    }

    public java.util.Date getBusinessDate() {
        return businessDate;
    }



    /**
     * Each setter returns this so a row can be built in one chain, e.g. new
     * ProductPointAdjust().setCardNo(c).setNumOfPoint("5").
     */
    public ProductPointAdjust setProductPointAdjustId(java.lang.Long productPointAdjustId){
        this.productPointAdjustId = productPointAdjustId;
        return this;
    }


    public ProductPointAdjust setCardNo(java.lang.String cardNo){
        this.cardNo = cardNo;
        return this;
    }


    public ProductPointAdjust setProductName(java.lang.String productName){
        this.productName = productName;
        return this;
    }


    public ProductPointAdjust setStoreId(java.lang.String storeId){
        this.storeId = storeId;
        return this;
    }


    public ProductPointAdjust setNumOfPoint(java.lang.String numOfPoint){
        this.numOfPoint = numOfPoint;
        return this;
    }


    public ProductPointAdjust setTypeCode(java.lang.String typeCode){
        this.typeCode = typeCode;
        return this;
    }


    public ProductPointAdjust setTxnChannel(java.lang.String txnChannel){
        this.txnChannel = txnChannel;
        return this;
    }


    public ProductPointAdjust setBusinessDate(java.util.Date businessDate){
        this.businessDate = businessDate;
        return this;
    }


    /**
     * Equal only when all eight fields match, key included, using the null-safe pattern in which
     * two nulls match. Calling canEqual on the other object keeps the check symmetric when
     * subclasses are involved.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ProductPointAdjust)) return false;
        final ProductPointAdjust other = (ProductPointAdjust) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$productPointAdjustId = this.getProductPointAdjustId();
        final Object other$productPointAdjustId = other.getProductPointAdjustId();
        if (this$productPointAdjustId == null ? other$productPointAdjustId != null : !this$productPointAdjustId.equals(other$productPointAdjustId))
            return false;
        final Object this$cardNo = this.getCardNo();
        final Object other$cardNo = other.getCardNo();
        if (this$cardNo == null ? other$cardNo != null : !this$cardNo.equals(other$cardNo)) return false;
        final Object this$productName = this.getProductName();
        final Object other$productName = other.getProductName();
        if (this$productName == null ? other$productName != null : !this$productName.equals(other$productName))
            return false;
        final Object this$storeId = this.getStoreId();
        final Object other$storeId = other.getStoreId();
        if (this$storeId == null ? other$storeId != null : !this$storeId.equals(other$storeId)) return false;
        final Object this$numOfPoint = this.getNumOfPoint();
        final Object other$numOfPoint = other.getNumOfPoint();
        if (this$numOfPoint == null ? other$numOfPoint != null : !this$numOfPoint.equals(other$numOfPoint))
            return false;
        final Object this$typeCode = this.getTypeCode();
        final Object other$typeCode = other.getTypeCode();
        if (this$typeCode == null ? other$typeCode != null : !this$typeCode.equals(other$typeCode)) return false;
        final Object this$txnChannel = this.getTxnChannel();
        final Object other$txnChannel = other.getTxnChannel();
        if (this$txnChannel == null ? other$txnChannel != null : !this$txnChannel.equals(other$txnChannel))
            return false;
        final Object this$businessDate = this.getBusinessDate();
        final Object other$businessDate = other.getBusinessDate();
        if (this$businessDate == null ? other$businessDate != null : !this$businessDate.equals(other$businessDate))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof ProductPointAdjust;
    }

    @Override
    public int hashCode() {
        // Uses the same 59/43 scheme and field order as equals, so equal objects hash alike. For
        // example, a null key gives 1*59+43 = 102 after the first step. Changing any field changes
        // the hash, so do not modify an instance held in a hash-based collection.
        final int PRIME = 59;
        int result = 1;
        final Object $productPointAdjustId = this.getProductPointAdjustId();
        result = result * PRIME + ($productPointAdjustId == null ? 43 : $productPointAdjustId.hashCode());
        final Object $cardNo = this.getCardNo();
        result = result * PRIME + ($cardNo == null ? 43 : $cardNo.hashCode());
        final Object $productName = this.getProductName();
        result = result * PRIME + ($productName == null ? 43 : $productName.hashCode());
        final Object $storeId = this.getStoreId();
        result = result * PRIME + ($storeId == null ? 43 : $storeId.hashCode());
        final Object $numOfPoint = this.getNumOfPoint();
        result = result * PRIME + ($numOfPoint == null ? 43 : $numOfPoint.hashCode());
        final Object $typeCode = this.getTypeCode();
        result = result * PRIME + ($typeCode == null ? 43 : $typeCode.hashCode());
        final Object $txnChannel = this.getTxnChannel();
        result = result * PRIME + ($txnChannel == null ? 43 : $txnChannel.hashCode());
        final Object $businessDate = this.getBusinessDate();
        result = result * PRIME + ($businessDate == null ? 43 : $businessDate.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Null fields print as the text null, and businessDate uses Date.toString in the default
        // time zone.
        return "ProductPointAdjust(productPointAdjustId=" + this.getProductPointAdjustId() + ", cardNo=" + this.getCardNo() + ", productName=" + this.getProductName() + ", storeId=" + this.getStoreId() + ", numOfPoint=" + this.getNumOfPoint() + ", typeCode=" + this.getTypeCode() + ", txnChannel=" + this.getTxnChannel() + ", businessDate=" + this.getBusinessDate() + ")";
    }

    /**
     * Declaring the all-fields constructor removes Java's implicit no-argument one. This explicit
     * empty constructor keeps reflection-based instantiation and new ProductPointAdjust() setter
     * chains working.
     */
    public ProductPointAdjust() {
    }

    /**
     * Arguments are positional, and six of them in a row are Strings. Swapping, say, storeId and
     * numOfPoint still compiles, so callers must follow the parameter order exactly.
     */
    public ProductPointAdjust(java.lang.Long productPointAdjustId, java.lang.String cardNo, java.lang.String productName, java.lang.String storeId, java.lang.String numOfPoint, java.lang.String typeCode, java.lang.String txnChannel, java.util.Date businessDate) {
        this.productPointAdjustId = productPointAdjustId;
        this.cardNo = cardNo;
        this.productName = productName;
        this.storeId = storeId;
        this.numOfPoint = numOfPoint;
        this.typeCode = typeCode;
        this.txnChannel = txnChannel;
        this.businessDate = businessDate;
    }
}
