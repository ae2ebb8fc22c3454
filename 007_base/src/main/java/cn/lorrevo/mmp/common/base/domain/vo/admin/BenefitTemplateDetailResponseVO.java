/*
 * Response describing one benefit template: status and sale flags, store, payment details, audit
 * fields, and lists of segment and account entries held as string maps.
 */
package cn.lorrevo.mmp.common.base.domain.vo.admin;

import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.Data;
import lombok.experimental.Accessors;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * @description 权益模板返回结果VO
 */
@Data
@Accessors(chain = true)
public class BenefitTemplateDetailResponseVO {

    private Integer benefitTemplateId;

    private String name;

    private Integer status;

    private Integer isSale;

    private String storeId;

    private Integer paymentAmount;

    private String goodsName;

    private String paymentMemo;

    private String createBy;

    /**
     * Jackson writes this date as text in this pattern rather than as a number, and updateAt uses
     * the same pattern.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date createAt;

    private String updateBy;

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date updateAt;

    private List<Map<String, String>> segmentList;

    private List<Map<String, String>> accountList;
    
}
