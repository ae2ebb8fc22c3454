/*
 * Records the progress of one batch run that creates physical cards for a card template, including
 * planned and generated counts, timing, failures, and a status code with its message. Setters
 * return the object, so updates can be chained.
 */
package cn.lorrevo.mmp.brand.api.domain.dto;

import cn.lorrevo.mmp.brand.api.common.GenerateCardInfoStatus;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

import java.util.Date;

/**
 * 批量生成实体卡信息状态
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Accessors(chain = true)
public class GenerateBatchCardStatusDTO {

    private Long cardTemplateId;
    /**
     * 批次号
     */
    private String cardBatchNo;

    /**
     * 状态消息
     */
    private String statusMsg;
    /**
     * 状态码
     */
    private Integer status;

    /**
     * 会在状态信息之后,这个才是error的详细信息
     */
    private String errorMessage;

    /**
     * 计划生成的数量
     */
    private Integer planGenerationNum;
    /**
     * 当前已经生成的数量
     */
    private Integer currentGeneratedNum;

    /**
     * 开始生成时间
     */
    private Date startTime;

    /**
     * 总共花费的时间
     */
    private Long totalUseSecondTime;

    /**
     * 失败的次数
     */
    private Integer failedTimes;

    /**
     * This overload sits beside the generated Integer setter. It copies both the code and the
     * message from the enum, so the two fields always match.
     */
    public GenerateBatchCardStatusDTO setStatus(GenerateCardInfoStatus generateCardInfoStatus) {
        this.status = generateCardInfoStatus.getStatus();
        this.statusMsg = generateCardInfoStatus.getMsg();
        return this;
    }

    /**
     * 增加当前生成数量
     * @param incr 自增数量
     */
    public GenerateBatchCardStatusDTO increaseCurrGeneratedNum(int incr) {
        // Only positive increments count: with 10 generated, an incr of 5 gives 15, while 0 or -3
        // leaves 10.
        if (incr > 0) {
            this.currentGeneratedNum+=incr;
        }
        return this;
    }
}
