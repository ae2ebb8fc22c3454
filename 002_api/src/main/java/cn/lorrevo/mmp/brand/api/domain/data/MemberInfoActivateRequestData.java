/*
 * Holds the fields of a member activation request as a mutable bean, with constraint annotations
 * that a validator reads to check each field. Each constraint names a ResponseCode, so a failing
 * field can be tied to its own code. Lombok generates the accessors, equals, hashCode and
 * toString. Setters are chained and return the object itself, so a request can be built in one
 * expression. The nested job type entries are checked through @Valid cascading.
 */
package cn.lorrevo.mmp.brand.api.domain.data;

import cn.lorrevo.mmp.brand.api.constant.ResponseCode;
import cn.lorrevo.mmp.brand.api.validate.Date;
import cn.lorrevo.mmp.brand.api.validate.Email;
import cn.lorrevo.mmp.brand.api.validate.MemberInfoByPattern;
import cn.lorrevo.mmp.brand.api.validate.Mobile;
import cn.lorrevo.mmp.brand.api.validate.NotBlank;
import cn.lorrevo.mmp.brand.api.validate.StringEnum;
import lombok.Data;
import lombok.RequiredArgsConstructor;
import lombok.experimental.Accessors;

import java.util.List;

import javax.validation.Valid;

@RequiredArgsConstructor
@Data
@Accessors(chain = true)
public class MemberInfoActivateRequestData {

    @NotBlank(responseCode = ResponseCode.MEMBER_INFO_UPDATE_MEMBERCARDNO_WRONG)
    private String memberCardNo;

    /**
     * Both constraints report the same code, so a blank number and a malformed one can't be told
     * apart by code alone.
     */
    @NotBlank(responseCode = ResponseCode.MEMBER_INFO_UPDATE_MOBILENO_WRONG)
    @Mobile(responseCode = ResponseCode.MEMBER_INFO_UPDATE_MOBILENO_WRONG)
    private String mobileNo;

    @NotBlank(responseCode = ResponseCode.MEMBER_ACTIVE_CONTACTFIRSTNAME_WRONG)
    private String contactFirstName;

    @NotBlank(responseCode = ResponseCode.MEMBER_ACTIVE_CONTACTLASTNAME_WRONG)
    private String contactLastName;

    /**
     * Only F and M are listed as allowed values, and the blank check reports the same code.
     */
    @NotBlank(responseCode = ResponseCode.MEMBER_INFO_UPDATE_GENDER_WRONG)
    @StringEnum(enums = { "F", "M" }, responseCode = ResponseCode.MEMBER_INFO_UPDATE_GENDER_WRONG)
    private String gender;

    /**
     * The pattern expects month first and a four-digit year, for example 03/15/1990. Unlike the
     * name and mobile fields, no NotBlank sits on this field.
     */
    @Date(pattern = "MM/dd/yyyy", responseCode = ResponseCode.MEMBER_INFO_UPDATE_BIRTHDAY_WRONG)
    private String birthday;

    @Email(responseCode = ResponseCode.MEMBER_INFO_UPDATE_EMAIL_WRONG)
    private String email;

    /**
     * The postal and address fields here carry no constraint and pass through as given.
     */
    private String zipCode;

    private String country;

    private String province;

    private String city;

    private String addressLine;

    private String addressLine2;

    private String addressLine3;

    /**
     * Both income fields use the same pattern key but report different codes, so the caller learns
     * which field failed.
     */
    @MemberInfoByPattern(pattern = "income", responseCode = ResponseCode.MEMBER_INFO_UPDATE_PERSONALINCOME_WRONG)
    private String personalIncome;

    @MemberInfoByPattern(pattern = "income", responseCode = ResponseCode.MEMBER_INFO_UPDATE_HOUSEHOLDINCOME_WRONG)
    private String householdIncome;

    @Valid
    private List<MemberJobTypeData> jobTypes;

    @MemberInfoByPattern(pattern = "maritalStatus", responseCode = ResponseCode.MEMBER_INFO_UPDATE_MARITALSTATUS_WRONG)
    private String maritalStatus;

    @MemberInfoByPattern(pattern = "childNum", responseCode = ResponseCode.MEMBER_INFO_UPDATE_CHILDNUM_WRONG)
    private String childNum;

    /**
     * The three contact flags and the privacy flag each list only Y and N, and each reports its
     * own code.
     */
    @StringEnum(enums = { "Y", "N" }, responseCode = ResponseCode.MEMBER_INFO_UPDATE_RECEIVEPROMOTIONFLAG_WRONG)
    private String receivePromotionFlag;

    @StringEnum(enums = { "Y", "N" }, responseCode = ResponseCode.MEMBER_INFO_UPDATE_INTERNMAILFLAG_WRONG)
    private String internMailFlag;

    @StringEnum(enums = { "Y", "N" }, responseCode = ResponseCode.MEMBER_INFO_UPDATE_INTERNEMAILFLAG_WRONG)
    private String internEmailFlag;

    @StringEnum(enums = { "Y", "N" }, responseCode = ResponseCode.MEMBER_INFO_UPDATE_INTERNSMSFLAG_WRONG)
    private String internSmsFlag;

    @StringEnum(enums = { "Y", "N" }, responseCode = ResponseCode.MEMBER_INFO_UPDATE_PRIVACYAGREEFLAG_WRONG)
    private String privacyAgreeFlag;

    @MemberInfoByPattern(pattern = "agree", responseCode = ResponseCode.MEMBER_INFO_UPDATE_AGREE_WRONG)
    private String agree;

    @MemberInfoByPattern(pattern = "skinType", responseCode = ResponseCode.MEMBER_INFO_UPDATE_SKINTYPE_WRONG)
    private String skinType;

    @MemberInfoByPattern(pattern = "subClub", responseCode = ResponseCode.MEMBER_INFO_UPDATE_SUBCLUB_WRONG)
    private String subClub;

    /**
     * The social account names have no constraints.
     */
    private String weiboName;

    private String renrenName;

    private String tmallName;

    private String alipayName;
}
