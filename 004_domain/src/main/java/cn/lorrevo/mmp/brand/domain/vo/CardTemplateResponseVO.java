/*
 * Holds card template data returned to callers; Lombok generates accessors and setters that return
 * the object for chaining.
 */
package cn.lorrevo.mmp.brand.domain.vo;

import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.Data;
import lombok.experimental.Accessors;

import java.util.Date;

@Data
@Accessors(chain = true)
public class CardTemplateResponseVO {


    private Integer cardTemplateId;

    private String cardTemplateName;

    private String cardnumPrefix;

    private Integer cardmumLength;

    /**
     * Jackson writes this date as year-month-day and 24-hour time text rather than a numeric
     * timestamp, as it does for each date field below.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date templateStartDate;

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date templateEndDate;

    private Integer cardType;

    private String cardBatchNo;

    private Integer generatedNumber;

    private Integer cardmumLimit;

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date createAt;

    private String createBy;

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date updateAt;

    private String updateBy;

}
