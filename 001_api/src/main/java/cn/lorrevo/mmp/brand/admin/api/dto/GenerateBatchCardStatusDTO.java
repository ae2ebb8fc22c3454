/*
 * Tracks how far the card generation of one batch has got, with its status, progress count, timing
 * and failures. Lombok provides chainable accessors. The custom setStatus takes a
 * GenerateCardInfoStatus and fills the numeric status and its message together.
 * increaseCurrGeneratedNum adds to the generated count.
 */
package cn.lorrevo.mmp.brand.admin.api.dto;

import cn.lorrevo.mmp.brand.api.common.GenerateCardInfoStatus;

import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

/**
 * 生成卡cardMonitor表示了各个批次的卡生成状态
 *
 */
@Getter
@Data
@Accessors(chain = true)
@NoArgsConstructor
@AllArgsConstructor
public class GenerateBatchCardStatusDTO {

    private Long cardTemplateId;

    private String cardBatchNo;

    private String statusMsg;

    private Integer status;

    private String errorMessage;

    private Integer planGenerationNum;

    private Integer currentGeneratedNum;

    private Date startTime;

    private Long totalUseSecondTime;

    private Integer failedTimes;

    /**
     * Overloads the Lombok setter so that status and statusMsg are always taken from the same enum
     * value, which keeps them in step.
     */
    public GenerateBatchCardStatusDTO setStatus(GenerateCardInfoStatus generateCardInfoStatus) {
        this.status = generateCardInfoStatus.getStatus();
        this.statusMsg = generateCardInfoStatus.getMsg();
        return this;
    }

    /**
     * Only positive increments count: 100 plus 50 gives 150, while 0 or -5 leaves it unchanged.
     * currentGeneratedNum must already be non-null, because += unboxes it.
     */
    public GenerateBatchCardStatusDTO increaseCurrGeneratedNum(int currIncreaseGeneratedNum) {
        if (currIncreaseGeneratedNum > 0) {
            this.currentGeneratedNum += currIncreaseGeneratedNum;
        }
        return this;
    }
}
