/*
 * Order record mapped to the mmp_order table and keyed by orderNum, kept as a plain serializable
 * holder: Lombok generates chainable setters that return the object, and equality that compares
 * every field.
 */
package cn.lorrevo.mmp.common.base.domain.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * 订单
 **/
@Getter
@Setter
@EqualsAndHashCode
@ToString
@NoArgsConstructor
@AllArgsConstructor
@Accessors(chain = true)
@Table(name = "mmp_order")
public class Order implements Serializable {

    /**
     * Fixed version so serialized orders still read back after compatible field changes.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 订单ID
     */
    @Id
    private String orderNum;

    private String organizationName;

    private String loyaltyProgramName;

    private String organizationNameForMember;

    private String memberNumber;

    private String memberProgramName;

    private String externalIntegrationIdFromWebsite;

    private String comments;

    private String taxExemptFlag;

    /**
     * Held as text, so any arithmetic on the total needs parsing first.
     */
    private String totalAmount;

    private String totalStaffDiscountAmount;

    private Date customerOrderDate;

    private Date businessOrderDate;

    private String storeId;

    private String storeName;

    private String erpOrderNumber;

    private String customerOrderNumber;

    private String posNumber;

    private String cashierNumber;

    private String sellerNumber;

    private String cardNumber;

    private Integer pointsEarned;

    private Integer bonusPointsEarned;

    private Integer pointsRedeemed;

    private String orderNumberForConversion;

    private BigDecimal amountOfRedemption;

    /**
     * Integer-typed and separate from the text-typed totalStaffDiscountAmount; nothing here keeps
     * the two in step.
     */
    private Integer totalStaffDiscountAmount2;

    private String invoiceNumber;

    private String alternateMemberIdentification;

    private String externalTransactionKey;

    private String voidExternalTransationKey;

    /**
     * Date is mutable and the Lombok getter returns the stored instance, so changing it changes
     * this order.
     */
    private Date createAt;

}
