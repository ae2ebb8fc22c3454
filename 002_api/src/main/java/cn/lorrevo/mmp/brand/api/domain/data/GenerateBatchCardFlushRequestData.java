/*
 * Carries a card template id and a batch number (the fields' own comments call them the template
 * id and the batch number) as a mutable request payload. Lombok adds a no-argument constructor and
 * one that takes both values in declaration order, template id first. The explicit setters return
 * this so calls can be chained. Equality and hashing cover both fields, and a null matches only a
 * null.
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
public class GenerateBatchCardFlushRequestData {

    /**
     * 模板Id
     */
    private Long cardTemplateId;

    /**
     * 批次号
     */
    private String cardBatchNo;

    public Long getCardTemplateId() {
        return cardTemplateId;
    }

    public String getCardBatchNo() {
        return cardBatchNo;
    }

    /**
     * Stores the id unchecked, null included, and returns this for chaining.
     */
    public GenerateBatchCardFlushRequestData setCardTemplateId(Long cardTemplateId) {
        this.cardTemplateId = cardTemplateId;
        return this;
    }

    public GenerateBatchCardFlushRequestData setCardBatchNo(String cardBatchNo) {
        this.cardBatchNo = cardBatchNo;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof GenerateBatchCardFlushRequestData)) return false;
        final GenerateBatchCardFlushRequestData other = (GenerateBatchCardFlushRequestData) o;
        // The other object must accept this one through canEqual too, which keeps equality
        // symmetric if a subclass narrows it.
        if (!other.canEqual((Object) this)) return false;
        final Object this$cardTemplateId = this.getCardTemplateId();
        final Object other$cardTemplateId = other.getCardTemplateId();
        if (this$cardTemplateId == null ? other$cardTemplateId != null : !this$cardTemplateId.equals(other$cardTemplateId))
            return false;
        final Object this$cardBatchNo = this.getCardBatchNo();
        final Object other$cardBatchNo = other.getCardBatchNo();
        if (this$cardBatchNo == null ? other$cardBatchNo != null : !this$cardBatchNo.equals(other$cardBatchNo))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof GenerateBatchCardFlushRequestData;
    }

    @Override
    public int hashCode() {
        // Combines the two field hashes with multiplier 59, using 43 for a null field; with both
        // fields null the value goes 1, 102, 6061.
        final int PRIME = 59;
        int result = 1;
        final Object $cardTemplateId = this.getCardTemplateId();
        result = result * PRIME + ($cardTemplateId == null ? 43 : $cardTemplateId.hashCode());
        final Object $cardBatchNo = this.getCardBatchNo();
        result = result * PRIME + ($cardBatchNo == null ? 43 : $cardBatchNo.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Prints both fields by name, template id first, with null shown as the word null.
        return "GenerateBatchCardFlushRequestData(cardTemplateId=" + this.getCardTemplateId() + ", cardBatchNo=" + this.getCardBatchNo() + ")";
    }
}
