package cn.lorrevo.mmp.brand.api.domain.dto;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

/**
 * @Description: 卡信息
 */
@Data
@Accessors(chain = true)
@AllArgsConstructor
@NoArgsConstructor
public class CardInfoSubDTO {
    /**
     * @Description: 卡面id
     */
    private Long cardTemplateId;
    /**
     * @Description: 卡号
     */
    private String cardNo;
    /**
     * @Description: 卡批次号
     */
    private String cardBatchNo;

}
