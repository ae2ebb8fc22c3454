package cn.lorrevo.mmp.brand.domain.vo;

import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.Data;
import lombok.experimental.Accessors;

import java.util.Date;

/**
 * 卡批次号表
 */
@Data
@Accessors(chain = true)
public class CardTemplateBatchNoLogResponseVO {

    /**
     * id
     */
    private Long cardBatchNoLogId;

    /**
     * 所属card_template
     */
    private Integer cardTemplateId;

    /**
     * 批次号
     */
    private String cardBatchNo;

    /**
     * 已生成张数
     */
    private Integer generatedNumber;

    /**
     * 剩余生成张数
     */
    private Integer leftNumber;

    /**
     * 创建时间
     */
    @JsonFormat(pattern="yyyy-MM-dd HH:mm:ss")
    private Date createAt;

    /**
     * 创建人
     */
    private String createBy;

}
