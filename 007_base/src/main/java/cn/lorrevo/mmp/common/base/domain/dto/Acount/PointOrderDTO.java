/*
 * Describes a points order: its order number, numeric ids for brand, channel, channel app, store,
 * POS and transaction, two PointEnum classifiers, a product name, an activity id, an order time, a
 * remark, an operator string and a check status. A short constructor sets only the order number
 * and the check status. A long constructor fills the descriptive fields but leaves the activity id
 * and status null, so those must be set through setters afterwards when needed. Equality, hashing
 * and toString cover all fifteen fields.
 */
package cn.lorrevo.mmp.common.base.domain.dto.Acount;

import cn.lorrevo.mmp.common.base.enums.PointEnum;

import java.util.Date;

public class PointOrderDTO {

    /**
     * 订单号
     */
    private String orderNo;

    /**
     * 品牌
     */
    private Integer brandId;

    /**
     * 渠道
     */
    private Integer channelId;

    /**
     * 渠道应用
     */
    private Integer channelAppId;

    /**
     * 积分细类
     */
    private PointEnum.OperChangeType operChangeType;

    /**
     * 产品名称
     */
    private String productName;

    /**
     * 积分活动id
     */
    private Long pointActivityId;

    /**
     * 应用资源类型
     */
    private PointEnum.AppResourceType appResourceType;

    /**
     * 门店id
     */
    private Integer storeId;

    /**
     * posId
     */
    private Integer posId;

    /**
     * 交易流水
     */
    private Integer transId;

    /**
     * 订单时间
     */
    private Date orderTime;

    /**
     * 备注
     */
    private String remark;

    /**
     * 更新创建者
     */
    private String createOrUpdateBy;

    /**
     * 检测状态
     */
    private PointEnum.PointOrderCheckStatus status;

    /**
     * Sets only orderNo and status, and every other field stays null. An instance built this way
     * equals another only if that one's remaining fields are null too.
     */
    public PointOrderDTO(String orderNo, PointEnum.PointOrderCheckStatus status) {
        this.orderNo = orderNo;
        this.status = status;
    }

    /**
     * Fills thirteen of the fifteen fields in parameter order; pointActivityId and status stay
     * null until setPointActivityId and setStatus are called. Several neighbouring parameters
     * share a type (Integer ids, Strings), so swapped arguments still compile, e.g. a storeId
     * passed where posId belongs.
     */
    public PointOrderDTO(String orderNo, Integer brandId, Integer channelId, Integer channelAppId,
                         PointEnum.OperChangeType operChangeType, String productName,
                         PointEnum.AppResourceType appResourceType, Integer storeId, Integer posId, Integer transId,
                         Date orderTime, String remark, String createOrUpdateBy) {
        this.orderNo = orderNo;
        this.brandId = brandId;
        this.channelId = channelId;
        this.channelAppId = channelAppId;
        this.operChangeType = operChangeType;
        this.productName = productName;
        this.appResourceType = appResourceType;
        this.storeId = storeId;
        this.posId = posId;
        this.transId = transId;
        this.orderTime = orderTime;
        this.remark = remark;
        this.createOrUpdateBy = createOrUpdateBy;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public Integer getBrandId() {
        return brandId;
    }

    public Integer getChannelId() {
        return channelId;
    }

    public Integer getChannelAppId() {
        return channelAppId;
    }

    public PointEnum.OperChangeType getOperChangeType() {
        return operChangeType;
    }

    public String getProductName() {
        return productName;
    }

    public Long getPointActivityId() {
        return pointActivityId;
    }

    public PointEnum.AppResourceType getAppResourceType() {
        return appResourceType;
    }

    public Integer getStoreId() {
        return storeId;
    }

    public Integer getPosId() {
        return posId;
    }

    public Integer getTransId() {
        return transId;
    }

    /**
     * Returns the stored Date object itself, so a caller that modifies it also changes what this
     * DTO's equals and hashCode return.
     */
    public Date getOrderTime() {
        return orderTime;
    }

    public String getRemark() {
        return remark;
    }

    public String getCreateOrUpdateBy() {
        return createOrUpdateBy;
    }

    public PointEnum.PointOrderCheckStatus getStatus() {
        return status;
    }

    /**
     * Setters return this, which allows chains such as new PointOrderDTO(no,
     * status).setBrandId(1).setStoreId(5).
     */
    public PointOrderDTO setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    public PointOrderDTO setBrandId(Integer brandId) {
        this.brandId = brandId;
        return this;
    }

    public PointOrderDTO setChannelId(Integer channelId) {
        this.channelId = channelId;
        return this;
    }

    public PointOrderDTO setChannelAppId(Integer channelAppId) {
        this.channelAppId = channelAppId;
        return this;
    }

    public PointOrderDTO setOperChangeType(PointEnum.OperChangeType operChangeType) {
        this.operChangeType = operChangeType;
        return this;
    }

    public PointOrderDTO setProductName(String productName) {
        this.productName = productName;
        return this;
    }

    public PointOrderDTO setPointActivityId(Long pointActivityId) {
        this.pointActivityId = pointActivityId;
        return this;
    }

    public PointOrderDTO setAppResourceType(PointEnum.AppResourceType appResourceType) {
        this.appResourceType = appResourceType;
        return this;
    }

    public PointOrderDTO setStoreId(Integer storeId) {
        this.storeId = storeId;
        return this;
    }

    public PointOrderDTO setPosId(Integer posId) {
        this.posId = posId;
        return this;
    }

    public PointOrderDTO setTransId(Integer transId) {
        this.transId = transId;
        return this;
    }

    /**
     * Keeps the caller's Date reference as is, so later changes to that Date show up in this DTO.
     */
    public PointOrderDTO setOrderTime(Date orderTime) {
        this.orderTime = orderTime;
        return this;
    }

    public PointOrderDTO setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    public PointOrderDTO setCreateOrUpdateBy(String createOrUpdateBy) {
        this.createOrUpdateBy = createOrUpdateBy;
        return this;
    }

    /**
     * Status takes part in equals and hashCode, so calling this on an object held in a HashSet or
     * used as a HashMap key leaves it filed under its old hash.
     */
    public PointOrderDTO setStatus(PointEnum.PointOrderCheckStatus status) {
        this.status = status;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PointOrderDTO)) return false;
        final PointOrderDTO other = (PointOrderDTO) o;
        // Calls canEqual on the other object, so a subclass that narrows canEqual to its own type
        // cannot equal a plain PointOrderDTO in either direction.
        if (!other.canEqual((Object) this)) return false;
        // Fields are checked in declaration order, and the first mismatch returns false. Each
        // check treats two nulls as equal and otherwise calls equals, which compares text for
        // String, numeric value for Integer and Long, and the millisecond instant for Date.
        final Object this$orderNo = this.getOrderNo();
        final Object other$orderNo = other.getOrderNo();
        if (this$orderNo == null ? other$orderNo != null : !this$orderNo.equals(other$orderNo)) return false;
        final Object this$brandId = this.getBrandId();
        final Object other$brandId = other.getBrandId();
        if (this$brandId == null ? other$brandId != null : !this$brandId.equals(other$brandId)) return false;
        final Object this$channelId = this.getChannelId();
        final Object other$channelId = other.getChannelId();
        if (this$channelId == null ? other$channelId != null : !this$channelId.equals(other$channelId)) return false;
        final Object this$channelAppId = this.getChannelAppId();
        final Object other$channelAppId = other.getChannelAppId();
        if (this$channelAppId == null ? other$channelAppId != null : !this$channelAppId.equals(other$channelAppId))
            return false;
        final Object this$operChangeType = this.getOperChangeType();
        final Object other$operChangeType = other.getOperChangeType();
        // Enum constants compare by identity through equals, so only the very same constant
        // matches.
        if (this$operChangeType == null ? other$operChangeType != null : !this$operChangeType.equals(other$operChangeType))
            return false;
        final Object this$productName = this.getProductName();
        final Object other$productName = other.getProductName();
        if (this$productName == null ? other$productName != null : !this$productName.equals(other$productName))
            return false;
        final Object this$pointActivityId = this.getPointActivityId();
        final Object other$pointActivityId = other.getPointActivityId();
        // Long.equals matches only another Long, which the getter always supplies when non-null,
        // so the comparison is by value.
        if (this$pointActivityId == null ? other$pointActivityId != null : !this$pointActivityId.equals(other$pointActivityId))
            return false;
        final Object this$appResourceType = this.getAppResourceType();
        final Object other$appResourceType = other.getAppResourceType();
        if (this$appResourceType == null ? other$appResourceType != null : !this$appResourceType.equals(other$appResourceType))
            return false;
        final Object this$storeId = this.getStoreId();
        final Object other$storeId = other.getStoreId();
        if (this$storeId == null ? other$storeId != null : !this$storeId.equals(other$storeId)) return false;
        final Object this$posId = this.getPosId();
        final Object other$posId = other.getPosId();
        if (this$posId == null ? other$posId != null : !this$posId.equals(other$posId)) return false;
        final Object this$transId = this.getTransId();
        final Object other$transId = other.getTransId();
        if (this$transId == null ? other$transId != null : !this$transId.equals(other$transId)) return false;
        final Object this$orderTime = this.getOrderTime();
        final Object other$orderTime = other.getOrderTime();
        if (this$orderTime == null ? other$orderTime != null : !this$orderTime.equals(other$orderTime)) return false;
        final Object this$remark = this.getRemark();
        final Object other$remark = other.getRemark();
        if (this$remark == null ? other$remark != null : !this$remark.equals(other$remark)) return false;
        final Object this$createOrUpdateBy = this.getCreateOrUpdateBy();
        final Object other$createOrUpdateBy = other.getCreateOrUpdateBy();
        if (this$createOrUpdateBy == null ? other$createOrUpdateBy != null : !this$createOrUpdateBy.equals(other$createOrUpdateBy))
            return false;
        final Object this$status = this.getStatus();
        final Object other$status = other.getStatus();
        if (this$status == null ? other$status != null : !this$status.equals(other$status)) return false;
        return true;
    }

    /**
     * A subclass that overrides this to test for its own type can add fields to equals without
     * breaking symmetry with this class.
     */
    protected boolean canEqual(Object other) {
        return other instanceof PointOrderDTO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        // Starts at 1 and folds in all fifteen fields as result*59 + field hash, with 43 for null;
        // e.g. orderNo null then brandId 7 gives 102, then 102*59+7=6025. The running product soon
        // overflows int and wraps silently, and equal objects still yield equal values.
        int result = 1;
        final Object $orderNo = this.getOrderNo();
        result = result * PRIME + ($orderNo == null ? 43 : $orderNo.hashCode());
        final Object $brandId = this.getBrandId();
        result = result * PRIME + ($brandId == null ? 43 : $brandId.hashCode());
        final Object $channelId = this.getChannelId();
        result = result * PRIME + ($channelId == null ? 43 : $channelId.hashCode());
        final Object $channelAppId = this.getChannelAppId();
        result = result * PRIME + ($channelAppId == null ? 43 : $channelAppId.hashCode());
        final Object $operChangeType = this.getOperChangeType();
        // Enum hashCode is identity-based, so this value can differ between JVM runs, though it
        // stays stable within one run.
        result = result * PRIME + ($operChangeType == null ? 43 : $operChangeType.hashCode());
        final Object $productName = this.getProductName();
        result = result * PRIME + ($productName == null ? 43 : $productName.hashCode());
        final Object $pointActivityId = this.getPointActivityId();
        result = result * PRIME + ($pointActivityId == null ? 43 : $pointActivityId.hashCode());
        final Object $appResourceType = this.getAppResourceType();
        result = result * PRIME + ($appResourceType == null ? 43 : $appResourceType.hashCode());
        final Object $storeId = this.getStoreId();
        result = result * PRIME + ($storeId == null ? 43 : $storeId.hashCode());
        final Object $posId = this.getPosId();
        result = result * PRIME + ($posId == null ? 43 : $posId.hashCode());
        final Object $transId = this.getTransId();
        result = result * PRIME + ($transId == null ? 43 : $transId.hashCode());
        final Object $orderTime = this.getOrderTime();
        // Date hashCode derives from its millisecond value, so orders at the same instant hash
        // alike.
        result = result * PRIME + ($orderTime == null ? 43 : $orderTime.hashCode());
        final Object $remark = this.getRemark();
        result = result * PRIME + ($remark == null ? 43 : $remark.hashCode());
        final Object $createOrUpdateBy = this.getCreateOrUpdateBy();
        result = result * PRIME + ($createOrUpdateBy == null ? 43 : $createOrUpdateBy.hashCode());
        final Object $status = this.getStatus();
        result = result * PRIME + ($status == null ? 43 : $status.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Prints every field in declaration order, with nulls as null, enums through their
        // toString and orderTime through Date.toString, e.g. PointOrderDTO(orderNo=A1,
        // brandId=null, ...).
        return "PointOrderDTO(orderNo=" + this.getOrderNo() + ", brandId=" + this.getBrandId() + ", channelId=" + this.getChannelId() + ", channelAppId=" + this.getChannelAppId() + ", operChangeType=" + this.getOperChangeType() + ", productName=" + this.getProductName() + ", pointActivityId=" + this.getPointActivityId() + ", appResourceType=" + this.getAppResourceType() + ", storeId=" + this.getStoreId() + ", posId=" + this.getPosId() + ", transId=" + this.getTransId() + ", orderTime=" + this.getOrderTime() + ", remark=" + this.getRemark() + ", createOrUpdateBy=" + this.getCreateOrUpdateBy() + ", status=" + this.getStatus() + ")";
    }
}
