/*
 * Holds one row of the mmp_open_card_orderinfo table as a plain Serializable bean for the
 * tk.mybatis mapper, keyed by openCardOrderinfoId. @KeySql names SnowflakeGenId as the generator
 * the mapper uses to fill that key on insert. Every other column is a nullable wrapper, String or
 * Date, so an unset value stays null instead of a primitive default. Callers build or update a row
 * through the chaining setters. equals, hashCode and toString all walk the same full field list in
 * declaration order, so a field added to the class must be added to all three to stay consistent.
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
import tk.mybatis.mapper.annotation.KeySql;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Table(name="mmp_open_card_orderinfo")
public class OpenCardOrderinfo implements Serializable {

    /**
     * Fixed stream version for Java serialization; changing it makes instances written under the
     * old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键id
     */
    @Id
    @KeySql(genId = SnowflakeGenId.class)
    private Long openCardOrderinfoId;
    /**
     * 卡券模板id
     */
    private Long cardCouponTemplateId;
    /**
     * 品牌id
     */
    private Integer brandId;
    /**
     * 品牌code
     */
    private String brandCode;
    /**
     * 渠道id
     */
    private Integer channelId;
    /**
     * 渠道应用id
     */
    private Integer channelAppId;
    /**
     * 会员id
     */
    private String memberId;
    /**
     * 卡号
     */
    private String cardNo;
    /**
     * 卡券类型
     */
    private Integer cardType;
    /**
     * 激活状态
     */
    private Integer activateStatus;
    /**
     * 发券状态
     */
    private Integer couponStatus;
    /**
     * 设置密码状态
     */
    private Integer passwordStatus;
    /**
     * GOMS状态
     */
    private Integer gomsStauts;
    /**
     * 分群状态
     */
    private Integer segmentStauts;
    /**
     * 账户状态
     */
    private Integer accountStauts;
    /**
     * 货品编码
     */
    private String itemCode;
    /**
     * SKU编码
     */
    private String skuCode;
    /**
     * 开卡通知回调地址
     */
    private String cardCallbackUrl;
    /**
     * 卡券状态通知回调地址
     */
    private String cardStatusCallbackUrl;
    /**
     * 第3方用户id
     */
    private String appUserId;
    /**
     * 员工编号
     */
    private String empNo;
    /**
     * 过期状态
     */
    private Integer expiresStatus;
    /**
     * 商城code
     */
    private String mallCode;
    /**
     * 门店号
     */
    private String storeId;
    /**
     * 商户交易流水号
     */
    private String outTradeNo;
    /**
     * 支付时间
     */
    private Date payTime;
    /**
     * 金额
     */
    private String totalAmount;
    /**
     * 支付渠道
     */
    private String payChannel;
    /**
     * 支付方式
     */
    private String payType;
    /**
     * 创建时间
     */
    private Date createAt;
    /**
     * 创建人
     */
    private String createBy;

    /**
     * Each getter returns its field as stored, with no defaulting, so any column never set or read
     * as SQL NULL comes back as null and callers must check before unboxing.
     */
    public Long getOpenCardOrderinfoId() {
        return openCardOrderinfoId;
    }

    public Long getCardCouponTemplateId() {
        return cardCouponTemplateId;
    }

    public Integer getBrandId() {
        return brandId;
    }

    public String getBrandCode() {
        return brandCode;
    }

    public Integer getChannelId() {
        return channelId;
    }

    public Integer getChannelAppId() {
        return channelAppId;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getCardNo() {
        return cardNo;
    }

    public Integer getCardType() {
        return cardType;
    }

    public Integer getActivateStatus() {
        return activateStatus;
    }

    public Integer getCouponStatus() {
        return couponStatus;
    }

    public Integer getPasswordStatus() {
        return passwordStatus;
    }

    public Integer getGomsStauts() {
        return gomsStauts;
    }

    public Integer getSegmentStauts() {
        return segmentStauts;
    }

    public Integer getAccountStauts() {
        return accountStauts;
    }

    public String getItemCode() {
        return itemCode;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public String getCardCallbackUrl() {
        return cardCallbackUrl;
    }

    public String getCardStatusCallbackUrl() {
        return cardStatusCallbackUrl;
    }

    public String getAppUserId() {
        return appUserId;
    }

    public String getEmpNo() {
        return empNo;
    }

    public Integer getExpiresStatus() {
        return expiresStatus;
    }

    public String getMallCode() {
        return mallCode;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    /**
     * Returns the same Date object the entity holds, so a caller that mutates it also changes this
     * entity's equals and hashCode result while it sits in a hash-based collection.
     */
    public Date getPayTime() {
        return payTime;
    }

    /**
     * The amount is kept as text, not a number, so no arithmetic or rounding happens here and the
     * value is exactly the string that was set or loaded.
     */
    public String getTotalAmount() {
        return totalAmount;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public String getPayType() {
        return payType;
    }

    public Date getCreateAt() {
        return createAt;
    }

    public String getCreateBy() {
        return createBy;
    }

    /**
     * Every setter assigns its field and returns this, so updates chain, e.g. new
     * OpenCardOrderinfo().setBrandId(1).setCardNo("A") yields one entity with both fields set.
     * Setters accept null and do no validation; range and format rules, if any, must be enforced
     * by the caller.
     */
    public OpenCardOrderinfo setOpenCardOrderinfoId(Long openCardOrderinfoId) {
        this.openCardOrderinfoId = openCardOrderinfoId;
        return this;
    }

    public OpenCardOrderinfo setCardCouponTemplateId(Long cardCouponTemplateId) {
        this.cardCouponTemplateId = cardCouponTemplateId;
        return this;
    }

    public OpenCardOrderinfo setBrandId(Integer brandId) {
        this.brandId = brandId;
        return this;
    }

    public OpenCardOrderinfo setBrandCode(String brandCode) {
        this.brandCode = brandCode;
        return this;
    }

    public OpenCardOrderinfo setChannelId(Integer channelId) {
        this.channelId = channelId;
        return this;
    }

    public OpenCardOrderinfo setChannelAppId(Integer channelAppId) {
        this.channelAppId = channelAppId;
        return this;
    }

    public OpenCardOrderinfo setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public OpenCardOrderinfo setCardNo(String cardNo) {
        this.cardNo = cardNo;
        return this;
    }

    public OpenCardOrderinfo setCardType(Integer cardType) {
        this.cardType = cardType;
        return this;
    }

    public OpenCardOrderinfo setActivateStatus(Integer activateStatus) {
        this.activateStatus = activateStatus;
        return this;
    }

    public OpenCardOrderinfo setCouponStatus(Integer couponStatus) {
        this.couponStatus = couponStatus;
        return this;
    }

    public OpenCardOrderinfo setPasswordStatus(Integer passwordStatus) {
        this.passwordStatus = passwordStatus;
        return this;
    }

    public OpenCardOrderinfo setGomsStauts(Integer gomsStauts) {
        this.gomsStauts = gomsStauts;
        return this;
    }

    public OpenCardOrderinfo setSegmentStauts(Integer segmentStauts) {
        this.segmentStauts = segmentStauts;
        return this;
    }

    public OpenCardOrderinfo setAccountStauts(Integer accountStauts) {
        this.accountStauts = accountStauts;
        return this;
    }

    public OpenCardOrderinfo setItemCode(String itemCode) {
        this.itemCode = itemCode;
        return this;
    }

    public OpenCardOrderinfo setSkuCode(String skuCode) {
        this.skuCode = skuCode;
        return this;
    }

    public OpenCardOrderinfo setCardCallbackUrl(String cardCallbackUrl) {
        this.cardCallbackUrl = cardCallbackUrl;
        return this;
    }

    public OpenCardOrderinfo setCardStatusCallbackUrl(String cardStatusCallbackUrl) {
        this.cardStatusCallbackUrl = cardStatusCallbackUrl;
        return this;
    }

    public OpenCardOrderinfo setAppUserId(String appUserId) {
        this.appUserId = appUserId;
        return this;
    }

    public OpenCardOrderinfo setEmpNo(String empNo) {
        this.empNo = empNo;
        return this;
    }

    public OpenCardOrderinfo setExpiresStatus(Integer expiresStatus) {
        this.expiresStatus = expiresStatus;
        return this;
    }

    public OpenCardOrderinfo setMallCode(String mallCode) {
        this.mallCode = mallCode;
        return this;
    }

    public OpenCardOrderinfo setStoreId(String storeId) {
        this.storeId = storeId;
        return this;
    }

    public OpenCardOrderinfo setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
        return this;
    }

    /**
     * Stores the caller's Date reference directly, so later changes the caller makes to that Date
     * show up in this entity.
     */
    public OpenCardOrderinfo setPayTime(Date payTime) {
        this.payTime = payTime;
        return this;
    }

    public OpenCardOrderinfo setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
        return this;
    }

    public OpenCardOrderinfo setPayChannel(String payChannel) {
        this.payChannel = payChannel;
        return this;
    }

    public OpenCardOrderinfo setPayType(String payType) {
        this.payType = payType;
        return this;
    }

    public OpenCardOrderinfo setCreateAt(Date createAt) {
        this.createAt = createAt;
        return this;
    }

    public OpenCardOrderinfo setCreateBy(String createBy) {
        this.createBy = createBy;
        return this;
    }

    /**
     * Value equality over all fields, the generated key and createAt and createBy included, so two
     * rows with identical business data but different ids are unequal. A freshly built entity
     * whose id is still null equals another unsaved one only if every other field matches too.
     */
    @Override
    public boolean equals(Object o) {
        // Same reference is equal at once, skipping the field walk.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false here without a separate
        // check.
        if (!(o instanceof OpenCardOrderinfo)) return false;
        final OpenCardOrderinfo other = (OpenCardOrderinfo) o;
        // Asks the other object whether it accepts this class; a subclass that overrides canEqual
        // can refuse, which keeps a.equals(b) and b.equals(a) giving the same answer.
        if (!other.canEqual((Object) this)) return false;
        final Object this$openCardOrderinfoId = this.getOpenCardOrderinfoId();
        final Object other$openCardOrderinfoId = other.getOpenCardOrderinfoId();
        // Each field pair is equal when both are null or when equals on the non-null side is true;
        // the first mismatch returns false and later fields are not read.
        if (this$openCardOrderinfoId == null ? other$openCardOrderinfoId != null : !this$openCardOrderinfoId.equals(other$openCardOrderinfoId))
            return false;
        final Object this$cardCouponTemplateId = this.getCardCouponTemplateId();
        final Object other$cardCouponTemplateId = other.getCardCouponTemplateId();
        if (this$cardCouponTemplateId == null ? other$cardCouponTemplateId != null : !this$cardCouponTemplateId.equals(other$cardCouponTemplateId))
            return false;
        final Object this$brandId = this.getBrandId();
        final Object other$brandId = other.getBrandId();
        if (this$brandId == null ? other$brandId != null : !this$brandId.equals(other$brandId)) return false;
        final Object this$brandCode = this.getBrandCode();
        final Object other$brandCode = other.getBrandCode();
        if (this$brandCode == null ? other$brandCode != null : !this$brandCode.equals(other$brandCode)) return false;
        final Object this$channelId = this.getChannelId();
        final Object other$channelId = other.getChannelId();
        if (this$channelId == null ? other$channelId != null : !this$channelId.equals(other$channelId)) return false;
        final Object this$channelAppId = this.getChannelAppId();
        final Object other$channelAppId = other.getChannelAppId();
        if (this$channelAppId == null ? other$channelAppId != null : !this$channelAppId.equals(other$channelAppId))
            return false;
        final Object this$memberId = this.getMemberId();
        final Object other$memberId = other.getMemberId();
        if (this$memberId == null ? other$memberId != null : !this$memberId.equals(other$memberId)) return false;
        final Object this$cardNo = this.getCardNo();
        final Object other$cardNo = other.getCardNo();
        if (this$cardNo == null ? other$cardNo != null : !this$cardNo.equals(other$cardNo)) return false;
        final Object this$cardType = this.getCardType();
        final Object other$cardType = other.getCardType();
        if (this$cardType == null ? other$cardType != null : !this$cardType.equals(other$cardType)) return false;
        final Object this$activateStatus = this.getActivateStatus();
        final Object other$activateStatus = other.getActivateStatus();
        if (this$activateStatus == null ? other$activateStatus != null : !this$activateStatus.equals(other$activateStatus))
            return false;
        final Object this$couponStatus = this.getCouponStatus();
        final Object other$couponStatus = other.getCouponStatus();
        if (this$couponStatus == null ? other$couponStatus != null : !this$couponStatus.equals(other$couponStatus))
            return false;
        final Object this$passwordStatus = this.getPasswordStatus();
        final Object other$passwordStatus = other.getPasswordStatus();
        if (this$passwordStatus == null ? other$passwordStatus != null : !this$passwordStatus.equals(other$passwordStatus))
            return false;
        final Object this$gomsStauts = this.getGomsStauts();
        final Object other$gomsStauts = other.getGomsStauts();
        if (this$gomsStauts == null ? other$gomsStauts != null : !this$gomsStauts.equals(other$gomsStauts))
            return false;
        final Object this$segmentStauts = this.getSegmentStauts();
        final Object other$segmentStauts = other.getSegmentStauts();
        if (this$segmentStauts == null ? other$segmentStauts != null : !this$segmentStauts.equals(other$segmentStauts))
            return false;
        final Object this$accountStauts = this.getAccountStauts();
        final Object other$accountStauts = other.getAccountStauts();
        if (this$accountStauts == null ? other$accountStauts != null : !this$accountStauts.equals(other$accountStauts))
            return false;
        final Object this$itemCode = this.getItemCode();
        final Object other$itemCode = other.getItemCode();
        if (this$itemCode == null ? other$itemCode != null : !this$itemCode.equals(other$itemCode)) return false;
        final Object this$skuCode = this.getSkuCode();
        final Object other$skuCode = other.getSkuCode();
        if (this$skuCode == null ? other$skuCode != null : !this$skuCode.equals(other$skuCode)) return false;
        final Object this$cardCallbackUrl = this.getCardCallbackUrl();
        final Object other$cardCallbackUrl = other.getCardCallbackUrl();
        if (this$cardCallbackUrl == null ? other$cardCallbackUrl != null : !this$cardCallbackUrl.equals(other$cardCallbackUrl))
            return false;
        final Object this$cardStatusCallbackUrl = this.getCardStatusCallbackUrl();
        final Object other$cardStatusCallbackUrl = other.getCardStatusCallbackUrl();
        if (this$cardStatusCallbackUrl == null ? other$cardStatusCallbackUrl != null : !this$cardStatusCallbackUrl.equals(other$cardStatusCallbackUrl))
            return false;
        final Object this$appUserId = this.getAppUserId();
        final Object other$appUserId = other.getAppUserId();
        if (this$appUserId == null ? other$appUserId != null : !this$appUserId.equals(other$appUserId)) return false;
        final Object this$empNo = this.getEmpNo();
        final Object other$empNo = other.getEmpNo();
        if (this$empNo == null ? other$empNo != null : !this$empNo.equals(other$empNo)) return false;
        final Object this$expiresStatus = this.getExpiresStatus();
        final Object other$expiresStatus = other.getExpiresStatus();
        if (this$expiresStatus == null ? other$expiresStatus != null : !this$expiresStatus.equals(other$expiresStatus))
            return false;
        final Object this$mallCode = this.getMallCode();
        final Object other$mallCode = other.getMallCode();
        if (this$mallCode == null ? other$mallCode != null : !this$mallCode.equals(other$mallCode)) return false;
        final Object this$storeId = this.getStoreId();
        final Object other$storeId = other.getStoreId();
        if (this$storeId == null ? other$storeId != null : !this$storeId.equals(other$storeId)) return false;
        final Object this$outTradeNo = this.getOutTradeNo();
        final Object other$outTradeNo = other.getOutTradeNo();
        if (this$outTradeNo == null ? other$outTradeNo != null : !this$outTradeNo.equals(other$outTradeNo))
            return false;
        final Object this$payTime = this.getPayTime();
        final Object other$payTime = other.getPayTime();
        // Date equality compares the millisecond instant, so two dates that print alike but differ
        // in milliseconds are unequal.
        if (this$payTime == null ? other$payTime != null : !this$payTime.equals(other$payTime)) return false;
        final Object this$totalAmount = this.getTotalAmount();
        final Object other$totalAmount = other.getTotalAmount();
        // Because totalAmount is a String, "10.0" and "10.00" count as different even though they
        // name the same amount.
        if (this$totalAmount == null ? other$totalAmount != null : !this$totalAmount.equals(other$totalAmount))
            return false;
        final Object this$payChannel = this.getPayChannel();
        final Object other$payChannel = other.getPayChannel();
        if (this$payChannel == null ? other$payChannel != null : !this$payChannel.equals(other$payChannel))
            return false;
        final Object this$payType = this.getPayType();
        final Object other$payType = other.getPayType();
        if (this$payType == null ? other$payType != null : !this$payType.equals(other$payType)) return false;
        final Object this$createAt = this.getCreateAt();
        final Object other$createAt = other.getCreateAt();
        if (this$createAt == null ? other$createAt != null : !this$createAt.equals(other$createAt)) return false;
        final Object this$createBy = this.getCreateBy();
        final Object other$createBy = other.getCreateBy();
        if (this$createBy == null ? other$createBy != null : !this$createBy.equals(other$createBy)) return false;
        // Reached only when all fields matched.
        return true;
    }

    /**
     * Any OpenCardOrderinfo, subclass instances included, is accepted; a subclass adding fields
     * should override this and equals together to keep equality symmetric.
     */
    protected boolean canEqual(Object other) {
        return other instanceof OpenCardOrderinfo;
    }

    @Override
    public int hashCode() {
        // Folds every field into one int using the same fields as equals, so equal entities always
        // get equal hash codes.
        final int PRIME = 59;
        int result = 1;
        final Object $openCardOrderinfoId = this.getOpenCardOrderinfoId();
        // A null field contributes 43 instead of a field hash; with a null id the first step gives
        // 1 * 59 + 43 = 102, and each later field multiplies the running value by 59 before adding
        // its own part.
        result = result * PRIME + ($openCardOrderinfoId == null ? 43 : $openCardOrderinfoId.hashCode());
        final Object $cardCouponTemplateId = this.getCardCouponTemplateId();
        result = result * PRIME + ($cardCouponTemplateId == null ? 43 : $cardCouponTemplateId.hashCode());
        final Object $brandId = this.getBrandId();
        result = result * PRIME + ($brandId == null ? 43 : $brandId.hashCode());
        final Object $brandCode = this.getBrandCode();
        result = result * PRIME + ($brandCode == null ? 43 : $brandCode.hashCode());
        final Object $channelId = this.getChannelId();
        result = result * PRIME + ($channelId == null ? 43 : $channelId.hashCode());
        final Object $channelAppId = this.getChannelAppId();
        result = result * PRIME + ($channelAppId == null ? 43 : $channelAppId.hashCode());
        final Object $memberId = this.getMemberId();
        result = result * PRIME + ($memberId == null ? 43 : $memberId.hashCode());
        final Object $cardNo = this.getCardNo();
        result = result * PRIME + ($cardNo == null ? 43 : $cardNo.hashCode());
        final Object $cardType = this.getCardType();
        result = result * PRIME + ($cardType == null ? 43 : $cardType.hashCode());
        final Object $activateStatus = this.getActivateStatus();
        result = result * PRIME + ($activateStatus == null ? 43 : $activateStatus.hashCode());
        final Object $couponStatus = this.getCouponStatus();
        result = result * PRIME + ($couponStatus == null ? 43 : $couponStatus.hashCode());
        final Object $passwordStatus = this.getPasswordStatus();
        result = result * PRIME + ($passwordStatus == null ? 43 : $passwordStatus.hashCode());
        final Object $gomsStauts = this.getGomsStauts();
        result = result * PRIME + ($gomsStauts == null ? 43 : $gomsStauts.hashCode());
        final Object $segmentStauts = this.getSegmentStauts();
        result = result * PRIME + ($segmentStauts == null ? 43 : $segmentStauts.hashCode());
        final Object $accountStauts = this.getAccountStauts();
        result = result * PRIME + ($accountStauts == null ? 43 : $accountStauts.hashCode());
        final Object $itemCode = this.getItemCode();
        result = result * PRIME + ($itemCode == null ? 43 : $itemCode.hashCode());
        final Object $skuCode = this.getSkuCode();
        result = result * PRIME + ($skuCode == null ? 43 : $skuCode.hashCode());
        final Object $cardCallbackUrl = this.getCardCallbackUrl();
        result = result * PRIME + ($cardCallbackUrl == null ? 43 : $cardCallbackUrl.hashCode());
        final Object $cardStatusCallbackUrl = this.getCardStatusCallbackUrl();
        result = result * PRIME + ($cardStatusCallbackUrl == null ? 43 : $cardStatusCallbackUrl.hashCode());
        final Object $appUserId = this.getAppUserId();
        result = result * PRIME + ($appUserId == null ? 43 : $appUserId.hashCode());
        final Object $empNo = this.getEmpNo();
        result = result * PRIME + ($empNo == null ? 43 : $empNo.hashCode());
        final Object $expiresStatus = this.getExpiresStatus();
        result = result * PRIME + ($expiresStatus == null ? 43 : $expiresStatus.hashCode());
        final Object $mallCode = this.getMallCode();
        result = result * PRIME + ($mallCode == null ? 43 : $mallCode.hashCode());
        final Object $storeId = this.getStoreId();
        result = result * PRIME + ($storeId == null ? 43 : $storeId.hashCode());
        final Object $outTradeNo = this.getOutTradeNo();
        result = result * PRIME + ($outTradeNo == null ? 43 : $outTradeNo.hashCode());
        final Object $payTime = this.getPayTime();
        result = result * PRIME + ($payTime == null ? 43 : $payTime.hashCode());
        final Object $totalAmount = this.getTotalAmount();
        result = result * PRIME + ($totalAmount == null ? 43 : $totalAmount.hashCode());
        final Object $payChannel = this.getPayChannel();
        result = result * PRIME + ($payChannel == null ? 43 : $payChannel.hashCode());
        final Object $payType = this.getPayType();
        result = result * PRIME + ($payType == null ? 43 : $payType.hashCode());
        final Object $createAt = this.getCreateAt();
        // Date.hashCode is derived from the stored instant, so changing a Date held here changes
        // this result.
        result = result * PRIME + ($createAt == null ? 43 : $createAt.hashCode());
        final Object $createBy = this.getCreateBy();
        result = result * PRIME + ($createBy == null ? 43 : $createBy.hashCode());
        // The repeated multiply overflows and wraps silently in int arithmetic; this is expected
        // and only the value's consistency with equals matters.
        return result;
    }

    /**
     * Lists every field as name=value in declaration order through the getters, so a null field
     * prints as the word null. The output includes memberId, cardNo, appUserId and both callback
     * URL fields, so anything that logs the entity logs those values too.
     */
    @Override
    public String toString() {
        // Dates print through Date.toString in the JVM's default time zone, so the same instant
        // can read differently on servers with different zone settings.
        return "OpenCardOrderinfo(openCardOrderinfoId=" + this.getOpenCardOrderinfoId() + ", cardCouponTemplateId=" + this.getCardCouponTemplateId() + ", brandId=" + this.getBrandId() + ", brandCode=" + this.getBrandCode() + ", channelId=" + this.getChannelId() + ", channelAppId=" + this.getChannelAppId() + ", memberId=" + this.getMemberId() + ", cardNo=" + this.getCardNo() + ", cardType=" + this.getCardType() + ", activateStatus=" + this.getActivateStatus() + ", couponStatus=" + this.getCouponStatus() + ", passwordStatus=" + this.getPasswordStatus() + ", gomsStauts=" + this.getGomsStauts() + ", segmentStauts=" + this.getSegmentStauts() + ", accountStauts=" + this.getAccountStauts() + ", itemCode=" + this.getItemCode() + ", skuCode=" + this.getSkuCode() + ", cardCallbackUrl=" + this.getCardCallbackUrl() + ", cardStatusCallbackUrl=" + this.getCardStatusCallbackUrl() + ", appUserId=" + this.getAppUserId() + ", empNo=" + this.getEmpNo() + ", expiresStatus=" + this.getExpiresStatus() + ", mallCode=" + this.getMallCode() + ", storeId=" + this.getStoreId() + ", outTradeNo=" + this.getOutTradeNo() + ", payTime=" + this.getPayTime() + ", totalAmount=" + this.getTotalAmount() + ", payChannel=" + this.getPayChannel() + ", payType=" + this.getPayType() + ", createAt=" + this.getCreateAt() + ", createBy=" + this.getCreateBy() + ")";
    }
}
