/*
 * Pairs a card template id with a generated-card batch number as a mutable request payload, per
 * the fields' own comments. It has two constructors from Lombok, one with no arguments and one
 * taking the template id and then the batch number. The setters return this for chaining. Two
 * instances are equal only when both fields match, with null counting as its own value.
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
public class GenerateBatchCardStatusRequestData {

    /**
     * 卡模板Id
     */
    private Long cardTemplateId;

    /**
     * 生成卡批次号
     */
    private String cardBatchNo;

    public Long getCardTemplateId() {
        return cardTemplateId;
    }

    public String getCardBatchNo() {
        return cardBatchNo;
    }

    /**
     * Stores the id as given, null allowed, and returns this so further setters can follow.
     */
    public GenerateBatchCardStatusRequestData setCardTemplateId(Long cardTemplateId) {
        this.cardTemplateId = cardTemplateId;
        return this;
    }

    public GenerateBatchCardStatusRequestData setCardBatchNo(String cardBatchNo) {
        this.cardBatchNo = cardBatchNo;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof GenerateBatchCardStatusRequestData)) return false;
        final GenerateBatchCardStatusRequestData other = (GenerateBatchCardStatusRequestData) o;
        // The reverse canEqual check keeps equals symmetric should a subclass override canEqual to
        // refuse base instances.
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
        return other instanceof GenerateBatchCardStatusRequestData;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and, per field, multiplies by 59 and adds the field hash or 43 for null;
        // both fields null gives 1*59+43=102, then 102*59+43=6061.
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
        // Lists template id then batch number; a null field shows as the word null.
        return "GenerateBatchCardStatusRequestData(cardTemplateId=" + this.getCardTemplateId() + ", cardBatchNo=" + this.getCardBatchNo() + ")";
    }
}
