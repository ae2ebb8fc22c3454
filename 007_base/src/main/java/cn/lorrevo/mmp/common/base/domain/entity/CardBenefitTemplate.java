/*
 * Maps one row of the mmp_card_benefit_template table to a plain data object with no logic of its
 * own; Lombok generates the accessors, builder, constructors and toString, and tk.mybatis reads
 * the annotations to build SQL for the table.
 */
package cn.lorrevo.mmp.common.base.domain.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;
import lombok.experimental.Accessors;
import tk.mybatis.mapper.annotation.KeySql;

/**
 * Accessors(chain = true) makes each generated setter return this, so setters chain; the builder
 * relies on the all-argument constructor, whose parameters follow field order, so reordering
 * fields changes its signature.
 */
@Data
@Getter
@Builder
@ToString
@AllArgsConstructor
@NoArgsConstructor
@Table(name = "mmp_card_benefit_template")
@Accessors(chain = true)
public class CardBenefitTemplate implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Left null on insert; the database's generated key is written back into it once the insert
     * returns.
     */
    @Id
    @KeySql(useGeneratedKeys = true)
    private Integer cardBenefitTemplateId;

    private Integer brandId;

    private String brandCode;

    private Integer channelId;

    private Integer channelAppId;

    private Integer cardTemplateId;

    private String cardBatchNo;

    private Integer expiresIn;

    private Integer expiresWarnIn;

    private Date templateStartDate;

    private Date templateEndDate;

    private Integer isSale;

    private String name;

    private Integer status;

    private String itemCode;

    private Integer paymentAmount;

    private String goodsName;

    private String paymentMemo;

    private String paymentMethod;

    private String storeId;

    private String channelCode;

    private String deliveryChannel;

    private String wlName;

    private String wareHouseNo;

    private String posId;

    private Integer memberPointFlag;

    private Integer pointActivityValue;

    private Long pointActivityId;

    private String segmentTime;

    private String segmentBusinessType;

    private String mallCode;

    private String ecardAppId;

    private Date createAt;

    private String createBy;

    private Date updateAt;

    private String updateBy;


}
