/*
 * Lombok-generated holder for a benefit template's detail fields: @Data adds getters, setters,
 * equals, hashCode and toString, and the chained setters return this.
 */
package cn.lorrevo.mmp.common.base.domain.vo.admin;

import java.util.Date;
import java.util.List;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
@AllArgsConstructor
@NoArgsConstructor
public class CardBenefitTemplateDetailResponseVO {

    private Integer cardBenefitTemplateId;

    private String name;

    private Integer isSale;

    private Integer cardTemplateId;

    private String cardTemplateName;

    private Integer status;

    private List<Map<String,String>> segmentList;

    private List<Map<String,String>> accountList;

    private Date templateEndDate;

    private String storeId;

    private String ecardAppId;

    private String itemCode;

    private Integer paymentAmount;

    private String goodsName;

    private String paymentMemo;

    private String createBy;

    private Date createAt;

    private String updateBy;

    private Date updateAt;

}
