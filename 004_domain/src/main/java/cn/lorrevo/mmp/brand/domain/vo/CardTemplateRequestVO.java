/*
 * Holds card template fields sent in as a request, on top of BaseQuery's fields; Lombok generates
 * accessors and setters that can be chained.
 */
package cn.lorrevo.mmp.brand.domain.vo;

import cn.lorrevo.mmp.brand.domain.query.BaseQuery;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.util.Date;

@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class CardTemplateRequestVO extends BaseQuery {


    private Integer cardTemplateId;

    private String cardTemplateName;

    private String cardnumPrefix;

    private Integer cardmumLength;

    private Date templateStartDate;

    private Date templateEndDate;

    private Integer cardType;

    private String cardBatchNo;

    private Integer generatedNumber;

    private Integer cardmumLimit;

    private Date createAt;

    private String createBy;

    private Date updateAt;

    private String updateBy;

}
