/*
 * Maps one row of the mmp_benefit_template table to a serializable object. Lombok generates
 * getters, setters, equals, hashCode, toString, a builder and both constructors, and its setters
 * return the object itself so calls can be chained.
 */
package cn.lorrevo.mmp.common.base.domain.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;
import tk.mybatis.mapper.annotation.KeySql;

/**
 * The builder relies on the all-args constructor, while the no-args constructor allows an empty
 * instance to be created and filled field by field.
 */
@Table(name = "mmp_benefit_template")
@Builder
@Data
@AllArgsConstructor
@NoArgsConstructor
@Accessors(chain = true)
public class BenefitTemplate implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Leave this null on insert; useGeneratedKeys lets the database assign the key and writes it
     * back here.
     */
    @Id
    @KeySql(useGeneratedKeys = true)
    private Integer benefitTemplateId;
    /**
     * Fields use wrapper types, so an unset value stays null instead of defaulting to zero.
     */
    private Integer brandId;
    private String brandCode;
    private Integer channelId;
    private Integer channelAppId;
    private String gomsValue;
    private Integer isSale;
    private String name;
    private Integer status;
    private String itemCode;
    private Integer paymentAmount;
    private String goodsName;
    private String paymentMethod;
    private String itemFlag;
    private String shipType;
    private String storeId;
    private String salesChannel;
    private String deliveryChannel;
    private String wlName;
    private String wareHouseNo;
    private String tlogWareHouseNo;
    private Integer gomsType;
    private String mallCode;
    private Integer memberPointFlag;
    private Integer pointActivityValue;
    private Long pointActivityId;
    private String segmentTime;
    private String segmentBusinessType;
    /**
     * Nothing in this class fills the audit fields, so callers must set them.
     */
    private Date createAt;
    private String createBy;
    private Date updateAt;
    private String updateBy;
}
