/*
 * Carries a card template id and how many cards to generate as a mutable request payload, per the
 * fields' own comments. Lombok adds a no-argument constructor and one that takes the template id
 * and then the count. The setters return this so calls can be chained. Equality and hashing depend
 * on both fields, and null is treated as a value equal only to null.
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
public class GenerateBatchCardRequestData {

    /**
     * 模板Id
     */
    private Long cardTemplateId;

    /**
     * 生成卡数量
     */
    private Integer generateNum;

    public Long getCardTemplateId() {
        return cardTemplateId;
    }

    public Integer getGenerateNum() {
        return generateNum;
    }

    public GenerateBatchCardRequestData setCardTemplateId(Long cardTemplateId) {
        this.cardTemplateId = cardTemplateId;
        return this;
    }

    /**
     * Stores the count exactly as given; nothing here rejects null, zero or negative numbers.
     */
    public GenerateBatchCardRequestData setGenerateNum(Integer generateNum) {
        this.generateNum = generateNum;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof GenerateBatchCardRequestData)) return false;
        final GenerateBatchCardRequestData other = (GenerateBatchCardRequestData) o;
        // Requiring the other side's canEqual to accept this object keeps equals symmetric if a
        // subclass overrides canEqual.
        if (!other.canEqual((Object) this)) return false;
        final Object this$cardTemplateId = this.getCardTemplateId();
        final Object other$cardTemplateId = other.getCardTemplateId();
        if (this$cardTemplateId == null ? other$cardTemplateId != null : !this$cardTemplateId.equals(other$cardTemplateId))
            return false;
        final Object this$generateNum = this.getGenerateNum();
        final Object other$generateNum = other.getGenerateNum();
        if (this$generateNum == null ? other$generateNum != null : !this$generateNum.equals(other$generateNum))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof GenerateBatchCardRequestData;
    }

    @Override
    public int hashCode() {
        // Multiplies by 59 and adds each field hash in turn, or 43 for null; for template id 5L
        // and count 10 the Long hash is 5, so the result is 1*59+5=64, then 64*59+10=3786.
        final int PRIME = 59;
        int result = 1;
        final Object $cardTemplateId = this.getCardTemplateId();
        result = result * PRIME + ($cardTemplateId == null ? 43 : $cardTemplateId.hashCode());
        final Object $generateNum = this.getGenerateNum();
        result = result * PRIME + ($generateNum == null ? 43 : $generateNum.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Shows both fields by name, template id first; a null field prints as the word null.
        return "GenerateBatchCardRequestData(cardTemplateId=" + this.getCardTemplateId() + ", generateNum=" + this.getGenerateNum() + ")";
    }
}
