/*
 * Holds five nullable identifiers (brand id, channel id, channel-app id, brand code and channel
 * code) as one mutable value object. Equality, hashing and the text form all read the fields
 * through the getters in the same fixed order. Two instances are therefore equal, and hash alike,
 * exactly when every field matches, nulls included. The methods written out here take the place of
 * the same-named ones @Data would otherwise add.
 */
package cn.lorrevo.mmp.brand.api.domain.data;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class CommonRequestData {
    private Integer brandId;
    private Integer channelId;
    private Integer channelAppId;
    private String brandCode;
    private String channelCode;

    public Integer getBrandId() {
        return brandId;
    }

    public Integer getChannelId() {
        return channelId;
    }

    public Integer getChannelAppId() {
        return channelAppId;
    }

    public String getBrandCode() {
        return brandCode;
    }

    public String getChannelCode() {
        return channelCode;
    }

    /**
     * Each setter stores its value as given, null included, and returns this, so one expression
     * such as new CommonRequestData().setBrandId(1).setChannelId(2) builds the whole object.
     */
    public CommonRequestData setBrandId(Integer brandId) {
        this.brandId = brandId;
        return this;
    }

    public CommonRequestData setChannelId(Integer channelId) {
        this.channelId = channelId;
        return this;
    }

    public CommonRequestData setChannelAppId(Integer channelAppId) {
        this.channelAppId = channelAppId;
        return this;
    }

    public CommonRequestData setBrandCode(String brandCode) {
        this.brandCode = brandCode;
        return this;
    }

    public CommonRequestData setChannelCode(String channelCode) {
        this.channelCode = channelCode;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CommonRequestData)) return false;
        final CommonRequestData other = (CommonRequestData) o;
        // Asking the other object whether it accepts this one keeps equals symmetric if a subclass
        // narrows canEqual; without it a subclass instance could equal a base instance in one
        // direction only.
        if (!other.canEqual((Object) this)) return false;
        final Object this$brandId = this.getBrandId();
        final Object other$brandId = other.getBrandId();
        // A null field matches only another null; otherwise the boxed value's own equals decides,
        // so two separate Integer objects holding 7 still match.
        if (this$brandId == null ? other$brandId != null : !this$brandId.equals(other$brandId)) return false;
        final Object this$channelId = this.getChannelId();
        final Object other$channelId = other.getChannelId();
        if (this$channelId == null ? other$channelId != null : !this$channelId.equals(other$channelId)) return false;
        final Object this$channelAppId = this.getChannelAppId();
        final Object other$channelAppId = other.getChannelAppId();
        if (this$channelAppId == null ? other$channelAppId != null : !this$channelAppId.equals(other$channelAppId))
            return false;
        final Object this$brandCode = this.getBrandCode();
        final Object other$brandCode = other.getBrandCode();
        if (this$brandCode == null ? other$brandCode != null : !this$brandCode.equals(other$brandCode)) return false;
        final Object this$channelCode = this.getChannelCode();
        final Object other$channelCode = other.getChannelCode();
        if (this$channelCode == null ? other$channelCode != null : !this$channelCode.equals(other$channelCode))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof CommonRequestData;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order: each step multiplies the running value by 59 and
        // adds the field's hash, or 43 for null, and int overflow simply wraps around.
        final int PRIME = 59;
        int result = 1;
        final Object $brandId = this.getBrandId();
        // With every field null the running value goes 1, 102, 6061, 357642, 21100921 and ends at
        // 1244954382.
        result = result * PRIME + ($brandId == null ? 43 : $brandId.hashCode());
        final Object $channelId = this.getChannelId();
        result = result * PRIME + ($channelId == null ? 43 : $channelId.hashCode());
        final Object $channelAppId = this.getChannelAppId();
        result = result * PRIME + ($channelAppId == null ? 43 : $channelAppId.hashCode());
        final Object $brandCode = this.getBrandCode();
        result = result * PRIME + ($brandCode == null ? 43 : $brandCode.hashCode());
        final Object $channelCode = this.getChannelCode();
        result = result * PRIME + ($channelCode == null ? 43 : $channelCode.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Lists each field by name in declaration order; a null field prints as the word null.
        return "CommonRequestData(brandId=" + this.getBrandId() + ", channelId=" + this.getChannelId() + ", channelAppId=" + this.getChannelAppId() + ", brandCode=" + this.getBrandCode() + ", channelCode=" + this.getChannelCode() + ")";
    }
}
