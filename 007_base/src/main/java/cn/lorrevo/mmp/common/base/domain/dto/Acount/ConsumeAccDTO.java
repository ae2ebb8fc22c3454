/*
 * Carries a consume count and a consume value as two nullable Integers, built through a
 * three-argument constructor or fluent setters, with equality, hashing and text output over those
 * two fields only.
 */
package cn.lorrevo.mmp.common.base.domain.dto.Acount;

public class ConsumeAccDTO {

    private Integer consumeNumber;

    private Integer consumeValue;

    // tier is accepted but not stored
    public ConsumeAccDTO(Integer consumeNumber, Integer consumeValue, Integer tier) {
        // Only the first two arguments reach the object, so two instances built with different
        // third arguments but the same number and value compare equal.
        this.consumeNumber = consumeNumber;
        this.consumeValue = consumeValue;
    }

    public Integer getConsumeNumber() {
        return consumeNumber;
    }

    public Integer getConsumeValue() {
        return consumeValue;
    }

    /**
     * Setters return this for chaining and can overwrite the values set by the constructor.
     */
    public ConsumeAccDTO setConsumeNumber(Integer consumeNumber) {
        this.consumeNumber = consumeNumber;
        return this;
    }

    public ConsumeAccDTO setConsumeValue(Integer consumeValue) {
        this.consumeValue = consumeValue;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ConsumeAccDTO)) return false;
        final ConsumeAccDTO other = (ConsumeAccDTO) o;
        // Delegates to the other side's canEqual so that a subclass restricting canEqual to its
        // own type keeps equals symmetric.
        if (!other.canEqual((Object) this)) return false;
        final Object this$consumeNumber = this.getConsumeNumber();
        final Object other$consumeNumber = other.getConsumeNumber();
        if (this$consumeNumber == null ? other$consumeNumber != null : !this$consumeNumber.equals(other$consumeNumber))
            return false;
        final Object this$consumeValue = this.getConsumeValue();
        final Object other$consumeValue = other.getConsumeValue();
        if (this$consumeValue == null ? other$consumeValue != null : !this$consumeValue.equals(other$consumeValue))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof ConsumeAccDTO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $consumeNumber = this.getConsumeNumber();
        // The hash works out to 59*(59+h1)+h2, with 43 for null; consumeNumber=2 and
        // consumeValue=null give 61, then 61*59+43=3642.
        result = result * PRIME + ($consumeNumber == null ? 43 : $consumeNumber.hashCode());
        final Object $consumeValue = this.getConsumeValue();
        result = result * PRIME + ($consumeValue == null ? 43 : $consumeValue.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "ConsumeAccDTO(consumeNumber=" + this.getConsumeNumber() + ", consumeValue=" + this.getConsumeValue() + ")";
    }
}
