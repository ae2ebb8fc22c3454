/*
 * Carries a card template id and a batch-card batch number, per the fields' own comments, together
 * with a validateField string. Of the three fields, only validateField is marked with the
 * project's NotBlank annotation, which is tied to a ResponseCode constant. Lombok adds a
 * no-argument constructor and one taking validateField, the template id and the batch number, in
 * that order. The setters return this for chaining. Equality and hashing use all three fields.
 */
package cn.lorrevo.mmp.brand.api.domain.data;

import cn.lorrevo.mmp.brand.api.constant.ResponseCode;
import cn.lorrevo.mmp.brand.api.validate.NotBlank;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Accessors(chain = true)
public class InitCardInfoRequestData {

    /**
     * The annotation sits on this field only; cardTemplateId and cardBatchNo carry no such marker.
     */
    @NotBlank(responseCode = ResponseCode.PUBLIC_PLACE_HOLDER)
    private String validateField;

    /**
     * 卡模板id
     */
    private Long cardTemplateId;

    /**
     * 批量卡批次号
     */
    private String cardBatchNo;

    public String getValidateField() {
        return validateField;
    }

    public Long getCardTemplateId() {
        return cardTemplateId;
    }

    public String getCardBatchNo() {
        return cardBatchNo;
    }

    /**
     * Stores the value without checking blankness and returns this, so an unset or blank value
     * passes through this class unchanged.
     */
    public InitCardInfoRequestData setValidateField(String validateField) {
        this.validateField = validateField;
        return this;
    }

    public InitCardInfoRequestData setCardTemplateId(Long cardTemplateId) {
        this.cardTemplateId = cardTemplateId;
        return this;
    }

    public InitCardInfoRequestData setCardBatchNo(String cardBatchNo) {
        this.cardBatchNo = cardBatchNo;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof InitCardInfoRequestData)) return false;
        final InitCardInfoRequestData other = (InitCardInfoRequestData) o;
        // Requiring the other object's canEqual to accept this one keeps equals symmetric if a
        // subclass narrows canEqual.
        if (!other.canEqual((Object) this)) return false;
        final Object this$validateField = this.getValidateField();
        final Object other$validateField = other.getValidateField();
        if (this$validateField == null ? other$validateField != null : !this$validateField.equals(other$validateField))
            return false;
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
        return other instanceof InitCardInfoRequestData;
    }

    @Override
    public int hashCode() {
        // Folds validateField, cardTemplateId and cardBatchNo in that order with multiplier 59,
        // using 43 for null; all three null gives 102, then 6061, then 357642.
        final int PRIME = 59;
        int result = 1;
        final Object $validateField = this.getValidateField();
        result = result * PRIME + ($validateField == null ? 43 : $validateField.hashCode());
        final Object $cardTemplateId = this.getCardTemplateId();
        result = result * PRIME + ($cardTemplateId == null ? 43 : $cardTemplateId.hashCode());
        final Object $cardBatchNo = this.getCardBatchNo();
        result = result * PRIME + ($cardBatchNo == null ? 43 : $cardBatchNo.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Prints the three fields in declaration order; null shows as the word null.
        return "InitCardInfoRequestData(validateField=" + this.getValidateField() + ", cardTemplateId=" + this.getCardTemplateId() + ", cardBatchNo=" + this.getCardBatchNo() + ")";
    }
}
