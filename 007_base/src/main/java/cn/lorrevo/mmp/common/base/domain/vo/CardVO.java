/*
 * Plain data holder whose fields are all strings, including dates, points and flags; Lombok
 * generates the accessors, equals, hashCode, toString and both constructors.
 */
package cn.lorrevo.mmp.common.base.domain.vo;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

/**
 * Setters return this, so several fields can be set in one chained expression; the all-args
 * constructor takes fields in declaration order, so reordering them changes its parameter list.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@Accessors(chain = true)
public class CardVO {
    private String memberNumber;
    private String mobileNo;
    private String email;
    private String cardStatus;
    private String memberStatus;
    private String memberSubStatus;
    private String contactFirstName;
    private String contactLastName;
    private String gender;
    private String personalTitle;
    private String tierName;
    private String pointValue;
    private String registerDate;
    private String birthday;
    private String tierAccepted;
    private String tierAcceptedDate;
    private String qualPeriodEndDate;
    private String tierStartDate;
    private String tierEndDate;
    private String memberClass;
    private String vipPlusEndDate;
    private String joinDate;
    private String employeeFlag;
    private String employeePointValue;
}
