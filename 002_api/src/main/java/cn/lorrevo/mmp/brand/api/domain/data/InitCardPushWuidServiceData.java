/*
 * Reports two counts as a mutable result object; per the fields' own comments these are the number
 * already handled and the number not yet handled. Lombok adds a no-argument constructor and one
 * taking the handled count first and the unhandled count second. The setters return this for
 * chaining. Equality and hashing cover both counts.
 */
package cn.lorrevo.mmp.brand.api.domain.data;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Accessors(chain = true)
public class InitCardPushWuidServiceData {

    /**
     * 已处理数量
     */
    private Integer disposeCount;

    /**
     * 未处理数量
     */
    private Integer notDisposeCount;

    public Integer getDisposeCount() {
        return disposeCount;
    }

    public Integer getNotDisposeCount() {
        return notDisposeCount;
    }

    /**
     * Stores the count as given; nothing here keeps it non-negative or ties it to notDisposeCount.
     */
    public InitCardPushWuidServiceData setDisposeCount(Integer disposeCount) {
        this.disposeCount = disposeCount;
        return this;
    }

    public InitCardPushWuidServiceData setNotDisposeCount(Integer notDisposeCount) {
        this.notDisposeCount = notDisposeCount;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof InitCardPushWuidServiceData)) return false;
        final InitCardPushWuidServiceData other = (InitCardPushWuidServiceData) o;
        // The reverse canEqual check keeps equals symmetric if a subclass overrides canEqual.
        if (!other.canEqual((Object) this)) return false;
        final Object this$disposeCount = this.getDisposeCount();
        final Object other$disposeCount = other.getDisposeCount();
        if (this$disposeCount == null ? other$disposeCount != null : !this$disposeCount.equals(other$disposeCount))
            return false;
        final Object this$notDisposeCount = this.getNotDisposeCount();
        final Object other$notDisposeCount = other.getNotDisposeCount();
        if (this$notDisposeCount == null ? other$notDisposeCount != null : !this$notDisposeCount.equals(other$notDisposeCount))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof InitCardPushWuidServiceData;
    }

    @Override
    public int hashCode() {
        // Combines both counts with multiplier 59, using 43 for null; for counts 3 and 7 the
        // result is 1*59+3=62, then 62*59+7=3665.
        final int PRIME = 59;
        int result = 1;
        final Object $disposeCount = this.getDisposeCount();
        result = result * PRIME + ($disposeCount == null ? 43 : $disposeCount.hashCode());
        final Object $notDisposeCount = this.getNotDisposeCount();
        result = result * PRIME + ($notDisposeCount == null ? 43 : $notDisposeCount.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Shows both counts by name, handled count first; a null count prints as the word null.
        return "InitCardPushWuidServiceData(disposeCount=" + this.getDisposeCount() + ", notDisposeCount=" + this.getNotDisposeCount() + ")";
    }
}
