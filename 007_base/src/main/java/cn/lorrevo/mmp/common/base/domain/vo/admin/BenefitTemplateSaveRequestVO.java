/*
 * Carries the fields for saving a benefit template. Lombok generates its accessors, and its
 * setters return the object so that they can be chained.
 */
package cn.lorrevo.mmp.common.base.domain.vo.admin;

import lombok.Data;
import lombok.experimental.Accessors;

import java.util.List;
import java.util.Map;

@Data
@Accessors(chain = true)
public class BenefitTemplateSaveRequestVO {
    private Integer benefitTemplateId;
    private String name;
    private Integer isSale;
    /**
     * Segment and account entries are string-to-string maps with no fixed keys in this class.
     */
    private List<Map<String, String>> segmentList;
    private List<Map<String, String>> accountList;
    private String storeId;
    private Integer paymentAmount;
    private String goodsName;
    private String createBy;
    private String updateBy;

}
