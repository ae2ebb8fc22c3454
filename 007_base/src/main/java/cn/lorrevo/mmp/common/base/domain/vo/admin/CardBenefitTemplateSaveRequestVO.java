/*
 * Carries the fields an admin request sends to save a card benefit template, bound from JSON by
 * Jackson, with Lombok generating accessors, equality and toString.
 */
package cn.lorrevo.mmp.common.base.domain.vo.admin;

import cn.lorrevo.mmp.common.validation.animations.NotBlank;
import cn.lorrevo.mmp.common.validation.animations.NotNull;

import com.fasterxml.jackson.annotation.JsonFormat;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * With chain = true, the Lombok setters return this, so several fields can be set in one
 * expression.
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode
@ToString
public class CardBenefitTemplateSaveRequestVO {

    private Integer cardBenefitTemplateId;
    @NotNull
    private Integer cardTemplateId;

    @NotBlank
    private String name;

    private Integer isSale;

    private List<Map<String, String>> segmentList;

    private List<Map<String, String>> accountList;

    /**
     * Jackson binds this date only from text in the pattern year-month-day then 24-hour time to
     * the second.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date templateEndDate;

    /**
     * 关联店铺id
     */
    private String storeId;

    /**
     * 关联小程序appid
     */
    private String ecardAppId;

    private String itemCode;

    private Integer paymentAmount;

    private String goodsName;

    private String paymentMemo;

    private String createBy;

    private String updateBy;
}
