/*
 * Member profile in which every value except pointValue is kept as the reply's text, so dates,
 * flags and incomes are not parsed here. segments and accounts start as empty ArrayLists, so a
 * caller can add to them without a null check. The setters are chained and return this, and equals
 * and hashCode compare the list contents too.
 */
package cn.lorrevo.mmp.common.siebel.model;

import cn.lorrevo.mmp.common.siebel.model.internal.MemberAccount;
import cn.lorrevo.mmp.common.siebel.model.internal.MemberSegment;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Member profile as read from the Siebel member query reply.
 */
@Data
@Accessors(chain = true)
public class Profile {
    private String memberNumber;
    private String employeeFlag;
    private String contactFirstName;
    private String contactLastName;
    private String personalTitle;
    private String gender;
    /**
     * Held as a string just like the other dates below, so no format is enforced.
     */
    private String birthday;
    private String email;
    private String mobilePhone;
    private String country;
    private String province;
    private String city;
    private String addressLine;
    private String addressLine2;
    private String addressLine3;
    private String zipCode;
    private String personalIncome;
    private String householdIncome;
    private String maritalStatus;
    private String childNum;
    private String receivePromotionFlag;
    private String internEmailFlag;
    private String internMailFlag;
    private String internSmsFlag;
    private String privacyAgreeFlag;
    /**
     * The only numeric field; it stays null when no value has been set.
     */
    private Long pointValue;
    private String enrollmentChannel;
    private String activationChannel;
    private String agree;
    private String skinType;
    private String subClub;
    private String tierAccepted;
    private String tierAcceptedDate;
    private String tierName;
    private String tierStartDate;
    private String tierEndDate;
    private String qualPeriodEndDate;
    private String registerDate;
    private String joinDate;
    private String jobType;
    private String memberClass;
    private String vipPlusEndDate;
    /**
     * Calling the setter replaces this list instead of merging into it.
     */
    private List<MemberSegment> segments = new ArrayList<>();
    private List<MemberAccount> accounts = new ArrayList<>();
}
