package cn.lorrevo.mmp.brand.domain.vo;

import cn.lorrevo.mmp.brand.domain.query.BaseQuery;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

import java.util.Date;

/**
 * 卡批次号表
 */
@Data
@ToString
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class CardTemplateBatchNoLogRequestVO extends BaseQuery {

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
    private Date createAt;

    /**
     * 创建人
     */
    private String createBy;
}
