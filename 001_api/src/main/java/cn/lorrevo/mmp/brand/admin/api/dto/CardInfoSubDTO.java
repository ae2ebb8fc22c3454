/*
 * Holds just a card's template id, card number and batch number, with chainable Lombok setters and
 * no-arg and all-args constructors.
 */
package cn.lorrevo.mmp.brand.admin.api.dto;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

/**
 * 为了取一部分属性
 *
 */
@Data
@Accessors(chain = true)
@NoArgsConstructor
@AllArgsConstructor
public class CardInfoSubDTO {

    private Long cardTemplateId;

    private String cardNo;

    private String cardBatchNo;

}
