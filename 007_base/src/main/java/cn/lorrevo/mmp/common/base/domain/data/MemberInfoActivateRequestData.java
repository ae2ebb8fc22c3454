/*
 * Carries the data of a member activation request as plain strings plus a list of job-type
 * entries, with each constrained field tagged by a validation annotation that reports the shared
 * MEMBER_INFO_OPERATION_PARAMS_WRONG code. The class runs no checks itself; the annotations take
 * effect only when a validator processes an instance. Fluent setters return the same instance so a
 * request can be built in one chained expression, and getters hand back the stored references.
 * equals, hashCode and toString each walk all 33 fields in declaration order, so a new field has
 * to be added to all three to keep them consistent.
 */
package cn.lorrevo.mmp.common.base.domain.data;

import cn.lorrevo.mmp.common.validation.animations.CardNo;
import cn.lorrevo.mmp.common.validation.animations.Date;
import cn.lorrevo.mmp.common.validation.animations.Email;
import cn.lorrevo.mmp.common.validation.animations.MaxLength;
import cn.lorrevo.mmp.common.validation.animations.MemberInfoByPattern;
import cn.lorrevo.mmp.common.validation.animations.Mobile;
import cn.lorrevo.mmp.common.validation.animations.NotBlank;
import cn.lorrevo.mmp.common.validation.animations.StringEnum;

import java.util.List;

import javax.validation.Valid;

import static cn.lorrevo.mmp.common.code_and_msg.CodeAndMsg.MEMBER_INFO_OPERATION_PARAMS_WRONG;

/**
 * No constructor or field initializer is declared, so a new instance starts with every field null,
 * including jobTypes. Nothing is final, so any holder of the object can change it after validation
 * through the setters.
 */
public class MemberInfoActivateRequestData {
    /**
     * activationChannel and modifyChannel carry no annotations in this class, so no format, length
     * or presence rule is declared for them here.
     */
    private String activationChannel;
    private String modifyChannel;
    /**
     * Every annotation in this class passes the same codeAndMsg constant, so a caller that sees
     * the failure code cannot tell from the code alone which field was rejected.
     */
    @CardNo(codeAndMsg = MEMBER_INFO_OPERATION_PARAMS_WRONG)
    private String memberNumber;
    /**
     * mobileNo declares no required attribute or separate not-blank annotation, unlike
     * contactFirstName and contactLastName.
     */
    @Mobile(codeAndMsg = MEMBER_INFO_OPERATION_PARAMS_WRONG)
    private String mobileNo;
    /**
     * Two constraints are stacked on the first name, a length cap of 50 and a not-blank check, and
     * a value must pass each of them independently; contactLastName below repeats exactly the same
     * pair.
     */
    @MaxLength(max = 50, codeAndMsg = MEMBER_INFO_OPERATION_PARAMS_WRONG)
    @NotBlank(codeAndMsg = MEMBER_INFO_OPERATION_PARAMS_WRONG)
    private String contactFirstName;
    @MaxLength(max = 50, codeAndMsg = MEMBER_INFO_OPERATION_PARAMS_WRONG)
    @NotBlank(codeAndMsg = MEMBER_INFO_OPERATION_PARAMS_WRONG)
    private String contactLastName;
    /**
     * gender is one of only two fields with required = true, the other being birthday; its allowed
     * values are the two strings "F" and "M".
     */
    @StringEnum(enums = {"F", "M"}, required = true, codeAndMsg = MEMBER_INFO_OPERATION_PARAMS_WRONG)
    private String gender;
    /**
     * The birthday pattern is month first, so "07/04/1990" reads as July 4, 1990 rather than 7
     * April; the value stays a String here and is never parsed by this class.
     */
    @Date(pattern = "MM/dd/yyyy", required = true, codeAndMsg = MEMBER_INFO_OPERATION_PARAMS_WRONG)
    private String birthday;
    /**
     * email is annotated without a required attribute, so its presence rule is left to the
     * annotation's default.
     */
    @Email(codeAndMsg = MEMBER_INFO_OPERATION_PARAMS_WRONG)
    private String email;
    /**
     * zipCode has no annotation at all, so no length cap or format is declared for it, unlike the
     * address fields that follow.
     */
    private String zipCode;
    /**
     * country, province, city, addressLine and addressLine2 each declare a cap of 100, while
     * addressLine3 declares only 50.
     */
    @MaxLength(max = 100, codeAndMsg = MEMBER_INFO_OPERATION_PARAMS_WRONG)
    private String country;
    @MaxLength(max = 100, codeAndMsg = MEMBER_INFO_OPERATION_PARAMS_WRONG)
    private String province;
    @MaxLength(max = 100, codeAndMsg = MEMBER_INFO_OPERATION_PARAMS_WRONG)
    private String city;
    @MaxLength(max = 100, codeAndMsg = MEMBER_INFO_OPERATION_PARAMS_WRONG)
    private String addressLine;
    @MaxLength(max = 100, codeAndMsg = MEMBER_INFO_OPERATION_PARAMS_WRONG)
    private String addressLine2;
    /**
     * addressLine3 is the only address line with a cap of 50, so a value of 51 to 100 characters
     * is rejected here although it would pass on addressLine or addressLine2.
     */
    @MaxLength(max = 50, codeAndMsg = MEMBER_INFO_OPERATION_PARAMS_WRONG)
    private String addressLine3;
    /**
     * personalIncome and householdIncome share the pattern key "income", so a change to the rule
     * behind that key affects both fields at once.
     */
    @MemberInfoByPattern(pattern = "income", codeAndMsg = MEMBER_INFO_OPERATION_PARAMS_WRONG)
    private String personalIncome;
    @MemberInfoByPattern(pattern = "income", codeAndMsg = MEMBER_INFO_OPERATION_PARAMS_WRONG)
    private String householdIncome;
    @Valid
    private List<MemberJobTypeData> jobTypes;
    /**
     * maritalStatus, childNum, agree, skinType and subClub each name their own pattern key, unlike
     * the Y/N flags below, which list their allowed values inline.
     */
    @MemberInfoByPattern(pattern = "maritalStatus", codeAndMsg = MEMBER_INFO_OPERATION_PARAMS_WRONG)
    private String maritalStatus;
    @MemberInfoByPattern(pattern = "childNum", codeAndMsg = MEMBER_INFO_OPERATION_PARAMS_WRONG)
    private String childNum;
    /**
     * The five Y/N flags list their allowed values inline but, unlike gender, omit required =
     * true, so their presence rule is left to the annotation's default.
     */
    @StringEnum(enums = {"Y", "N"}, codeAndMsg = MEMBER_INFO_OPERATION_PARAMS_WRONG)
    private String receivePromotionFlag;
    @StringEnum(enums = {"Y", "N"}, codeAndMsg = MEMBER_INFO_OPERATION_PARAMS_WRONG)
    private String internMailFlag;
    @StringEnum(enums = {"Y", "N"}, codeAndMsg = MEMBER_INFO_OPERATION_PARAMS_WRONG)
    private String internEmailFlag;
    @StringEnum(enums = {"Y", "N"}, codeAndMsg = MEMBER_INFO_OPERATION_PARAMS_WRONG)
    private String internSmsFlag;
    @StringEnum(enums = {"Y", "N"}, codeAndMsg = MEMBER_INFO_OPERATION_PARAMS_WRONG)
    private String privacyAgreeFlag;
    /**
     * agree is checked through the pattern key "agree" rather than a Y/N enum, even though
     * privacyAgreeFlag above uses the inline Y/N form.
     */
    @MemberInfoByPattern(pattern = "agree", codeAndMsg = MEMBER_INFO_OPERATION_PARAMS_WRONG)
    private String agree;
    @MemberInfoByPattern(pattern = "skinType", codeAndMsg = MEMBER_INFO_OPERATION_PARAMS_WRONG)
    private String skinType;
    @MemberInfoByPattern(pattern = "subClub", codeAndMsg = MEMBER_INFO_OPERATION_PARAMS_WRONG)
    private String subClub;
    /**
     * The four account-name fields carry no annotations, so no length cap or format is declared
     * for them.
     */
    private String weiboName;
    private String renrenName;
    private String tmallName;
    private String alipayName;

    public String getActivationChannel() {
        return activationChannel;
    }

    public String getModifyChannel() {
        return modifyChannel;
    }

    public String getMemberNumber() {
        return memberNumber;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getContactFirstName() {
        return contactFirstName;
    }

    public String getContactLastName() {
        return contactLastName;
    }

    public String getGender() {
        return gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getEmail() {
        return email;
    }

    public String getZipCode() {
        return zipCode;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getAddressLine() {
        return addressLine;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public String getAddressLine3() {
        return addressLine3;
    }

    public String getPersonalIncome() {
        return personalIncome;
    }

    public String getHouseholdIncome() {
        return householdIncome;
    }

    /**
     * Returns the stored list itself, so adding to or removing from the returned list changes this
     * request and with it the results of equals and hashCode.
     */
    public List<MemberJobTypeData> getJobTypes() {
        return jobTypes;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public String getChildNum() {
        return childNum;
    }

    public String getReceivePromotionFlag() {
        return receivePromotionFlag;
    }

    public String getInternMailFlag() {
        return internMailFlag;
    }

    public String getInternEmailFlag() {
        return internEmailFlag;
    }

    public String getInternSmsFlag() {
        return internSmsFlag;
    }

    public String getPrivacyAgreeFlag() {
        return privacyAgreeFlag;
    }

    public String getAgree() {
        return agree;
    }

    public String getSkinType() {
        return skinType;
    }

    public String getSubClub() {
        return subClub;
    }

    public String getWeiboName() {
        return weiboName;
    }

    public String getRenrenName() {
        return renrenName;
    }

    public String getTmallName() {
        return tmallName;
    }

    public String getAlipayName() {
        return alipayName;
    }

    /**
     * Each setter assigns the field and returns this, so calls chain, e.g. new
     * MemberInfoActivateRequestData().setGender("F").setBirthday("07/04/1990"); no setter checks
     * its argument, so invalid values are only caught when the object is validated.
     */
    public MemberInfoActivateRequestData setActivationChannel(String activationChannel) {
        this.activationChannel = activationChannel;
        return this;
    }

    public MemberInfoActivateRequestData setModifyChannel(String modifyChannel) {
        this.modifyChannel = modifyChannel;
        return this;
    }

    public MemberInfoActivateRequestData setMemberNumber(String memberNumber) {
        this.memberNumber = memberNumber;
        return this;
    }

    public MemberInfoActivateRequestData setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
        return this;
    }

    public MemberInfoActivateRequestData setContactFirstName(String contactFirstName) {
        this.contactFirstName = contactFirstName;
        return this;
    }

    public MemberInfoActivateRequestData setContactLastName(String contactLastName) {
        this.contactLastName = contactLastName;
        return this;
    }

    public MemberInfoActivateRequestData setGender(String gender) {
        this.gender = gender;
        return this;
    }

    public MemberInfoActivateRequestData setBirthday(String birthday) {
        this.birthday = birthday;
        return this;
    }

    public MemberInfoActivateRequestData setEmail(String email) {
        this.email = email;
        return this;
    }

    public MemberInfoActivateRequestData setZipCode(String zipCode) {
        this.zipCode = zipCode;
        return this;
    }

    public MemberInfoActivateRequestData setCountry(String country) {
        this.country = country;
        return this;
    }

    public MemberInfoActivateRequestData setProvince(String province) {
        this.province = province;
        return this;
    }

    public MemberInfoActivateRequestData setCity(String city) {
        this.city = city;
        return this;
    }

    public MemberInfoActivateRequestData setAddressLine(String addressLine) {
        this.addressLine = addressLine;
        return this;
    }

    public MemberInfoActivateRequestData setAddressLine2(String addressLine2) {
        this.addressLine2 = addressLine2;
        return this;
    }

    public MemberInfoActivateRequestData setAddressLine3(String addressLine3) {
        this.addressLine3 = addressLine3;
        return this;
    }

    public MemberInfoActivateRequestData setPersonalIncome(String personalIncome) {
        this.personalIncome = personalIncome;
        return this;
    }

    public MemberInfoActivateRequestData setHouseholdIncome(String householdIncome) {
        this.householdIncome = householdIncome;
        return this;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes the caller makes to
     * that list show up in this request.
     */
    public MemberInfoActivateRequestData setJobTypes(List<MemberJobTypeData> jobTypes) {
        this.jobTypes = jobTypes;
        return this;
    }

    public MemberInfoActivateRequestData setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
        return this;
    }

    public MemberInfoActivateRequestData setChildNum(String childNum) {
        this.childNum = childNum;
        return this;
    }

    public MemberInfoActivateRequestData setReceivePromotionFlag(String receivePromotionFlag) {
        this.receivePromotionFlag = receivePromotionFlag;
        return this;
    }

    public MemberInfoActivateRequestData setInternMailFlag(String internMailFlag) {
        this.internMailFlag = internMailFlag;
        return this;
    }

    public MemberInfoActivateRequestData setInternEmailFlag(String internEmailFlag) {
        this.internEmailFlag = internEmailFlag;
        return this;
    }

    public MemberInfoActivateRequestData setInternSmsFlag(String internSmsFlag) {
        this.internSmsFlag = internSmsFlag;
        return this;
    }

    public MemberInfoActivateRequestData setPrivacyAgreeFlag(String privacyAgreeFlag) {
        this.privacyAgreeFlag = privacyAgreeFlag;
        return this;
    }

    public MemberInfoActivateRequestData setAgree(String agree) {
        this.agree = agree;
        return this;
    }

    public MemberInfoActivateRequestData setSkinType(String skinType) {
        this.skinType = skinType;
        return this;
    }

    public MemberInfoActivateRequestData setSubClub(String subClub) {
        this.subClub = subClub;
        return this;
    }

    public MemberInfoActivateRequestData setWeiboName(String weiboName) {
        this.weiboName = weiboName;
        return this;
    }

    public MemberInfoActivateRequestData setRenrenName(String renrenName) {
        this.renrenName = renrenName;
        return this;
    }

    public MemberInfoActivateRequestData setTmallName(String tmallName) {
        this.tmallName = tmallName;
        return this;
    }

    public MemberInfoActivateRequestData setAlipayName(String alipayName) {
        this.alipayName = alipayName;
        return this;
    }


    /**
     * Two requests are equal only when all 33 fields match pairwise, with two nulls counting as a
     * match; the checks run in declaration order and stop at the first mismatch.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        // The instanceof test also returns false for a null argument, since null is never an
        // instance of any type.
        if (!(o instanceof MemberInfoActivateRequestData)) return false;
        final MemberInfoActivateRequestData other = (MemberInfoActivateRequestData) o;
        // Asking the other object's canEqual keeps equality symmetric when a subclass overrides
        // canEqual to accept only its own type: such a subclass refuses this object even though
        // this object's instanceof test accepted it.
        if (!other.canEqual((Object) this)) return false;
        final Object this$activationChannel = this.getActivationChannel();
        final Object other$activationChannel = other.getActivationChannel();
        // Each field uses the same null-safe rule: if this side is null the other side must be
        // null too, otherwise String.equals decides, so "F" and "f" differ.
        if (this$activationChannel == null ? other$activationChannel != null : !this$activationChannel.equals(other$activationChannel))
            return false;
        final Object this$modifyChannel = this.getModifyChannel();
        final Object other$modifyChannel = other.getModifyChannel();
        if (this$modifyChannel == null ? other$modifyChannel != null : !this$modifyChannel.equals(other$modifyChannel))
            return false;
        final Object this$memberNumber = this.getMemberNumber();
        final Object other$memberNumber = other.getMemberNumber();
        if (this$memberNumber == null ? other$memberNumber != null : !this$memberNumber.equals(other$memberNumber))
            return false;
        final Object this$mobileNo = this.getMobileNo();
        final Object other$mobileNo = other.getMobileNo();
        if (this$mobileNo == null ? other$mobileNo != null : !this$mobileNo.equals(other$mobileNo)) return false;
        final Object this$contactFirstName = this.getContactFirstName();
        final Object other$contactFirstName = other.getContactFirstName();
        if (this$contactFirstName == null ? other$contactFirstName != null : !this$contactFirstName.equals(other$contactFirstName))
            return false;
        final Object this$contactLastName = this.getContactLastName();
        final Object other$contactLastName = other.getContactLastName();
        if (this$contactLastName == null ? other$contactLastName != null : !this$contactLastName.equals(other$contactLastName))
            return false;
        final Object this$gender = this.getGender();
        final Object other$gender = other.getGender();
        if (this$gender == null ? other$gender != null : !this$gender.equals(other$gender)) return false;
        final Object this$birthday = this.getBirthday();
        final Object other$birthday = other.getBirthday();
        if (this$birthday == null ? other$birthday != null : !this$birthday.equals(other$birthday)) return false;
        final Object this$email = this.getEmail();
        final Object other$email = other.getEmail();
        if (this$email == null ? other$email != null : !this$email.equals(other$email)) return false;
        final Object this$zipCode = this.getZipCode();
        final Object other$zipCode = other.getZipCode();
        if (this$zipCode == null ? other$zipCode != null : !this$zipCode.equals(other$zipCode)) return false;
        final Object this$country = this.getCountry();
        final Object other$country = other.getCountry();
        if (this$country == null ? other$country != null : !this$country.equals(other$country)) return false;
        final Object this$province = this.getProvince();
        final Object other$province = other.getProvince();
        if (this$province == null ? other$province != null : !this$province.equals(other$province)) return false;
        final Object this$city = this.getCity();
        final Object other$city = other.getCity();
        if (this$city == null ? other$city != null : !this$city.equals(other$city)) return false;
        final Object this$addressLine = this.getAddressLine();
        final Object other$addressLine = other.getAddressLine();
        if (this$addressLine == null ? other$addressLine != null : !this$addressLine.equals(other$addressLine))
            return false;
        final Object this$addressLine2 = this.getAddressLine2();
        final Object other$addressLine2 = other.getAddressLine2();
        if (this$addressLine2 == null ? other$addressLine2 != null : !this$addressLine2.equals(other$addressLine2))
            return false;
        final Object this$addressLine3 = this.getAddressLine3();
        final Object other$addressLine3 = other.getAddressLine3();
        if (this$addressLine3 == null ? other$addressLine3 != null : !this$addressLine3.equals(other$addressLine3))
            return false;
        final Object this$personalIncome = this.getPersonalIncome();
        final Object other$personalIncome = other.getPersonalIncome();
        if (this$personalIncome == null ? other$personalIncome != null : !this$personalIncome.equals(other$personalIncome))
            return false;
        final Object this$householdIncome = this.getHouseholdIncome();
        final Object other$householdIncome = other.getHouseholdIncome();
        if (this$householdIncome == null ? other$householdIncome != null : !this$householdIncome.equals(other$householdIncome))
            return false;
        final Object this$jobTypes = this.getJobTypes();
        final Object other$jobTypes = other.getJobTypes();
        // jobTypes is compared with List.equals, which requires the same size and pairwise equal
        // elements in the same order, so two lists holding the same entries in a different order
        // make the requests unequal.
        if (this$jobTypes == null ? other$jobTypes != null : !this$jobTypes.equals(other$jobTypes)) return false;
        final Object this$maritalStatus = this.getMaritalStatus();
        final Object other$maritalStatus = other.getMaritalStatus();
        if (this$maritalStatus == null ? other$maritalStatus != null : !this$maritalStatus.equals(other$maritalStatus))
            return false;
        final Object this$childNum = this.getChildNum();
        final Object other$childNum = other.getChildNum();
        if (this$childNum == null ? other$childNum != null : !this$childNum.equals(other$childNum)) return false;
        final Object this$receivePromotionFlag = this.getReceivePromotionFlag();
        final Object other$receivePromotionFlag = other.getReceivePromotionFlag();
        if (this$receivePromotionFlag == null ? other$receivePromotionFlag != null : !this$receivePromotionFlag.equals(other$receivePromotionFlag))
            return false;
        final Object this$internMailFlag = this.getInternMailFlag();
        final Object other$internMailFlag = other.getInternMailFlag();
        if (this$internMailFlag == null ? other$internMailFlag != null : !this$internMailFlag.equals(other$internMailFlag))
            return false;
        final Object this$internEmailFlag = this.getInternEmailFlag();
        final Object other$internEmailFlag = other.getInternEmailFlag();
        if (this$internEmailFlag == null ? other$internEmailFlag != null : !this$internEmailFlag.equals(other$internEmailFlag))
            return false;
        final Object this$internSmsFlag = this.getInternSmsFlag();
        final Object other$internSmsFlag = other.getInternSmsFlag();
        if (this$internSmsFlag == null ? other$internSmsFlag != null : !this$internSmsFlag.equals(other$internSmsFlag))
            return false;
        final Object this$privacyAgreeFlag = this.getPrivacyAgreeFlag();
        final Object other$privacyAgreeFlag = other.getPrivacyAgreeFlag();
        if (this$privacyAgreeFlag == null ? other$privacyAgreeFlag != null : !this$privacyAgreeFlag.equals(other$privacyAgreeFlag))
            return false;
        final Object this$agree = this.getAgree();
        final Object other$agree = other.getAgree();
        if (this$agree == null ? other$agree != null : !this$agree.equals(other$agree)) return false;
        final Object this$skinType = this.getSkinType();
        final Object other$skinType = other.getSkinType();
        if (this$skinType == null ? other$skinType != null : !this$skinType.equals(other$skinType)) return false;
        final Object this$subClub = this.getSubClub();
        final Object other$subClub = other.getSubClub();
        if (this$subClub == null ? other$subClub != null : !this$subClub.equals(other$subClub)) return false;
        final Object this$weiboName = this.getWeiboName();
        final Object other$weiboName = other.getWeiboName();
        if (this$weiboName == null ? other$weiboName != null : !this$weiboName.equals(other$weiboName)) return false;
        final Object this$renrenName = this.getRenrenName();
        final Object other$renrenName = other.getRenrenName();
        if (this$renrenName == null ? other$renrenName != null : !this$renrenName.equals(other$renrenName))
            return false;
        final Object this$tmallName = this.getTmallName();
        final Object other$tmallName = other.getTmallName();
        if (this$tmallName == null ? other$tmallName != null : !this$tmallName.equals(other$tmallName)) return false;
        final Object this$alipayName = this.getAlipayName();
        final Object other$alipayName = other.getAlipayName();
        if (this$alipayName == null ? other$alipayName != null : !this$alipayName.equals(other$alipayName))
            return false;
        // Reached only after all 33 field comparisons found a match.
        return true;
    }

    /**
     * A subclass that adds state can override this to accept only its own type, which makes equals
     * refuse mixed comparisons in both directions.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof MemberInfoActivateRequestData;
    }

    @Override
    public int hashCode() {
        // Each field folds in as result * 59 plus its hash, and a null field contributes the fixed
        // value 43, so hashCode uses the same fields as equals and equal requests always hash
        // alike.
        final int PRIME = 59;
        int result = 1;
        final Object $activationChannel = this.getActivationChannel();
        // Worked example: with activationChannel and modifyChannel both null, result goes from 1
        // to 1 * 59 + 43 = 102 and then to 102 * 59 + 43 = 6061 before memberNumber is folded in.
        result = result * PRIME + ($activationChannel == null ? 43 : $activationChannel.hashCode());
        final Object $modifyChannel = this.getModifyChannel();
        result = result * PRIME + ($modifyChannel == null ? 43 : $modifyChannel.hashCode());
        final Object $memberNumber = this.getMemberNumber();
        result = result * PRIME + ($memberNumber == null ? 43 : $memberNumber.hashCode());
        final Object $mobileNo = this.getMobileNo();
        result = result * PRIME + ($mobileNo == null ? 43 : $mobileNo.hashCode());
        final Object $contactFirstName = this.getContactFirstName();
        result = result * PRIME + ($contactFirstName == null ? 43 : $contactFirstName.hashCode());
        final Object $contactLastName = this.getContactLastName();
        result = result * PRIME + ($contactLastName == null ? 43 : $contactLastName.hashCode());
        final Object $gender = this.getGender();
        result = result * PRIME + ($gender == null ? 43 : $gender.hashCode());
        final Object $birthday = this.getBirthday();
        result = result * PRIME + ($birthday == null ? 43 : $birthday.hashCode());
        final Object $email = this.getEmail();
        result = result * PRIME + ($email == null ? 43 : $email.hashCode());
        final Object $zipCode = this.getZipCode();
        result = result * PRIME + ($zipCode == null ? 43 : $zipCode.hashCode());
        final Object $country = this.getCountry();
        result = result * PRIME + ($country == null ? 43 : $country.hashCode());
        final Object $province = this.getProvince();
        result = result * PRIME + ($province == null ? 43 : $province.hashCode());
        final Object $city = this.getCity();
        result = result * PRIME + ($city == null ? 43 : $city.hashCode());
        final Object $addressLine = this.getAddressLine();
        result = result * PRIME + ($addressLine == null ? 43 : $addressLine.hashCode());
        final Object $addressLine2 = this.getAddressLine2();
        result = result * PRIME + ($addressLine2 == null ? 43 : $addressLine2.hashCode());
        final Object $addressLine3 = this.getAddressLine3();
        result = result * PRIME + ($addressLine3 == null ? 43 : $addressLine3.hashCode());
        final Object $personalIncome = this.getPersonalIncome();
        result = result * PRIME + ($personalIncome == null ? 43 : $personalIncome.hashCode());
        final Object $householdIncome = this.getHouseholdIncome();
        result = result * PRIME + ($householdIncome == null ? 43 : $householdIncome.hashCode());
        final Object $jobTypes = this.getJobTypes();
        // The list hash depends on its current elements, so a request used as a hash-map key or
        // set member is lost there if its jobTypes list or any field is changed after insertion.
        result = result * PRIME + ($jobTypes == null ? 43 : $jobTypes.hashCode());
        final Object $maritalStatus = this.getMaritalStatus();
        result = result * PRIME + ($maritalStatus == null ? 43 : $maritalStatus.hashCode());
        final Object $childNum = this.getChildNum();
        result = result * PRIME + ($childNum == null ? 43 : $childNum.hashCode());
        final Object $receivePromotionFlag = this.getReceivePromotionFlag();
        result = result * PRIME + ($receivePromotionFlag == null ? 43 : $receivePromotionFlag.hashCode());
        final Object $internMailFlag = this.getInternMailFlag();
        result = result * PRIME + ($internMailFlag == null ? 43 : $internMailFlag.hashCode());
        final Object $internEmailFlag = this.getInternEmailFlag();
        result = result * PRIME + ($internEmailFlag == null ? 43 : $internEmailFlag.hashCode());
        final Object $internSmsFlag = this.getInternSmsFlag();
        result = result * PRIME + ($internSmsFlag == null ? 43 : $internSmsFlag.hashCode());
        final Object $privacyAgreeFlag = this.getPrivacyAgreeFlag();
        result = result * PRIME + ($privacyAgreeFlag == null ? 43 : $privacyAgreeFlag.hashCode());
        final Object $agree = this.getAgree();
        result = result * PRIME + ($agree == null ? 43 : $agree.hashCode());
        final Object $skinType = this.getSkinType();
        result = result * PRIME + ($skinType == null ? 43 : $skinType.hashCode());
        final Object $subClub = this.getSubClub();
        result = result * PRIME + ($subClub == null ? 43 : $subClub.hashCode());
        final Object $weiboName = this.getWeiboName();
        result = result * PRIME + ($weiboName == null ? 43 : $weiboName.hashCode());
        final Object $renrenName = this.getRenrenName();
        result = result * PRIME + ($renrenName == null ? 43 : $renrenName.hashCode());
        final Object $tmallName = this.getTmallName();
        result = result * PRIME + ($tmallName == null ? 43 : $tmallName.hashCode());
        final Object $alipayName = this.getAlipayName();
        result = result * PRIME + ($alipayName == null ? 43 : $alipayName.hashCode());
        // int arithmetic wraps silently on overflow, so after 33 multiplications the result can be
        // any int, negative included; only its consistency with equals matters.
        return result;
    }

    @Override
    public String toString() {
        // Prints every field in declaration order, with null fields shown as "null" and jobTypes
        // through the list's own toString; the output therefore includes the mobile number, email,
        // birthday and address of the request.
        return "MemberInfoActivateRequestData(activationChannel=" + this.getActivationChannel() + ", modifyChannel=" + this.getModifyChannel() + ", memberNumber=" + this.getMemberNumber() + ", mobileNo=" + this.getMobileNo() + ", contactFirstName=" + this.getContactFirstName() + ", contactLastName=" + this.getContactLastName() + ", gender=" + this.getGender() + ", birthday=" + this.getBirthday() + ", email=" + this.getEmail() + ", zipCode=" + this.getZipCode() + ", country=" + this.getCountry() + ", province=" + this.getProvince() + ", city=" + this.getCity() + ", addressLine=" + this.getAddressLine() + ", addressLine2=" + this.getAddressLine2() + ", addressLine3=" + this.getAddressLine3() + ", personalIncome=" + this.getPersonalIncome() + ", householdIncome=" + this.getHouseholdIncome() + ", jobTypes=" + this.getJobTypes() + ", maritalStatus=" + this.getMaritalStatus() + ", childNum=" + this.getChildNum() + ", receivePromotionFlag=" + this.getReceivePromotionFlag() + ", internMailFlag=" + this.getInternMailFlag() + ", internEmailFlag=" + this.getInternEmailFlag() + ", internSmsFlag=" + this.getInternSmsFlag() + ", privacyAgreeFlag=" + this.getPrivacyAgreeFlag() + ", agree=" + this.getAgree() + ", skinType=" + this.getSkinType() + ", subClub=" + this.getSubClub() + ", weiboName=" + this.getWeiboName() + ", renrenName=" + this.getRenrenName() + ", tmallName=" + this.getTmallName() + ", alipayName=" + this.getAlipayName() + ")";
    }
}
