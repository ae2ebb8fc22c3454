/*
 * Holds the data of a member registration request: identity and contact details, address lines,
 * demographic answers, consent flags and account names, all as strings except the job-type list.
 * Each field that has rules carries a constraint annotation paired with a ResponseCode, so a
 * failed check can be reported with a field-specific code. @Valid on the job-type list makes a
 * javax.validation validator check its elements too. Callers fill an instance through the chained
 * setters and read it back through the getters. equals, hashCode and toString each read every
 * field through those getters, so requests with the same field values compare equal and hash
 * alike.
 */
package cn.lorrevo.mmp.brand.api.domain.data;

import cn.lorrevo.mmp.brand.api.constant.ResponseCode;
import cn.lorrevo.mmp.brand.api.validate.Date;
import cn.lorrevo.mmp.brand.api.validate.Email;
import cn.lorrevo.mmp.brand.api.validate.MemberInfoByPattern;
import cn.lorrevo.mmp.brand.api.validate.Mobile;
import cn.lorrevo.mmp.brand.api.validate.NotBlank;
import cn.lorrevo.mmp.brand.api.validate.StringEnum;

import java.util.List;

import javax.validation.Valid;

/**
 * Description:注册会员request
 */
public class CommMemberRegisterRequestData {

    /**
     * 客户输入的电话
     */
    @Mobile(responseCode = ResponseCode.COMM_INFO_MOBILENO_WRONG)
    private String mobileNo;

    /**
     * 应用环境ID
     */
    private String platformAppId;

    /**
     *  用户ID， email或电话
     */
    @NotBlank(responseCode = ResponseCode.COMM_INFO_APPUSERID_WRONG)
    private String appUserId;


    /**
     *  firstName  客户名
     */
    private String contactFirstName;

    /**
     * lastName  客户姓
     */
    private String contactLastName;

    /**
     * 性别 M:男，F:女
     */
    @StringEnum(responseCode = ResponseCode.COMM_INFO_GENDER_WRONG, enums = {"F","M"})
    private String gender;

    /**
     * 生日 日期格式：MM/dd/yyyy
     */
    @Date(responseCode = ResponseCode.COMM_INFO_BIRTHDAY_WRONG, pattern = "MM/dd/yyyy")
    private String birthday;

    /**
     * 邮箱
     */
    @Email(responseCode = ResponseCode.COMM_INFO_EMAIL_WRONG)
    private String email;

    /**
     * 邮编
     */
    private String zipCode;

    /**
     * 国家
     */
    private String country;

    /**
     * 省份
     */
    private String province;

    /**
     * 城市
     */
    private String city;

    /**
     * 地址 区 县
     */

    private String addressLine;

    /**
     * 地址 区 县
     */
    private String addressLine2;

    /**
     * 地址 街道
     */

    private String addressLine3;

    /**
     * 个人收入
     */
    @MemberInfoByPattern(pattern = "income", responseCode = ResponseCode.COMM_INFO_PERSONALINCOME_WRONG)
    private String personalIncome;

    /**
     * 家庭收入
     */
    @MemberInfoByPattern(pattern = "income", responseCode = ResponseCode.COMM_INFO_HOUSEHOLDINCOME_WRONG)
    private String householdIncome;

    /**
     * 职业类型
     */
    @Valid
    private List<MemberJobTypeData> jobTypes;

    /**
     * 婚否
     */
    @MemberInfoByPattern(pattern = "maritalStatus", responseCode = ResponseCode.COMM_INFO_MARITALSTATUS_WRONG)
    private String maritalStatus;

    /**
     * 子女数
     */
    @MemberInfoByPattern(pattern = "childNum", responseCode = ResponseCode.COMM_INFO_CHILDNUM_WRONG)
    private String childNum;

    /**
     * 接收广告标记
     */
    @StringEnum(responseCode = ResponseCode.COMM_INFO_RECEIVEPROMOTIONFLAG_WRONG, enums = {"Y","N"})
    private String receivePromotionFlag;

    /**
     * 邮件接收标记：Y：同意  N：不同意
     */
    @StringEnum(responseCode = ResponseCode.COMM_INFO_INTERNMAILFLAG_WRONG, enums = {"Y","N"})
    private String internMailFlag;

    /**
     * @Description 邮件接收标记  Y：同意  N：不同意
     */
    @StringEnum(responseCode = ResponseCode.COMM_INFO_INTERNEMAILFLAG_WRONG, enums = {"Y","N"})
    private String internEmailFlag;

    /**
     * @Description 短信接收标记  Y：同意  N：不同意
     */
    @StringEnum(responseCode = ResponseCode.COMM_INFO_INTERNSMSFLAG_WRONG, enums = {"Y","N"})
    private String internSmsFlag;

    /**
     * @Description   隐私条款同意标记 Y:同意，N：不同意
     */
    @StringEnum(responseCode = ResponseCode.COMM_INFO_PRIVACYAGREEFLAG_WRONG, enums = {"Y","N"})
    private String privacyAgreeFlag;

    /**
     * 是否同意
     */
    @MemberInfoByPattern(pattern = "agree", responseCode = ResponseCode.COMM_INFO_AGREE_WRONG)
    private String agree;

    /**
     * 皮肤类型
     */
    @MemberInfoByPattern(pattern = "skinType", responseCode = ResponseCode.COMM_INFO_SKINTYPE_WRONG)
    private String skinType;

    /**
     * 加入vip会员的子品牌
     */
    @MemberInfoByPattern(pattern = "subClub", responseCode = ResponseCode.COMM_INFO_SUBCLUB_WRONG)
    private String subClub;

    /**
     *新浪微博
     */
    private String weiboName;

    /**
     * 人人
     */
    private String renrenName;

    /**
     * 天猫
     */
    private String tmallName;

    /**
     * 支付宝
     */
    private String alipayName;


    public String getMobileNo() {
        return mobileNo;
    }

    /**
     * platformAppId carries no constraint annotation, so whatever the caller set, including null,
     * comes back unchanged.
     */
    public String getPlatformAppId() {
        return platformAppId;
    }

    public String getAppUserId() {
        return appUserId;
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

    /**
     * zipCode, country, province, city and the three address lines carry no constraint
     * annotations, so any string or null passes through these getters as set.
     */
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

    public List<MemberJobTypeData> getJobTypes() {
        return jobTypes;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    /**
     * childNum is a String, not a number, so the count is compared as text: "2" and "02" make two
     * requests unequal.
     */
    public String getChildNum() {
        return childNum;
    }

    public String getReceivePromotionFlag() {
        return receivePromotionFlag;
    }

    /**
     * internMailFlag and internEmailFlag are separate fields with separate response codes even
     * though their descriptions match. Each must be set on its own, and each takes part in equals
     * and hashCode.
     */
    public String getInternMailFlag() {
        return internMailFlag;
    }

    public String getInternEmailFlag() {
        return internEmailFlag;
    }

    public String getInternSmsFlag() {
        return internSmsFlag;
    }

    /**
     * privacyAgreeFlag is constrained only to "Y" or "N". This class does not require "Y", so a
     * request with "N" passes the annotation's value list.
     */
    public String getPrivacyAgreeFlag() {
        return privacyAgreeFlag;
    }

    /**
     * agree is checked through the pattern key "agree". It is independent of privacyAgreeFlag,
     * which uses a fixed Y/N list, and equals compares the two separately.
     */
    public String getAgree() {
        return agree;
    }

    public String getSkinType() {
        return skinType;
    }

    public String getSubClub() {
        return subClub;
    }

    /**
     * This and the three account-name getters after it read fields with no constraint annotations,
     * so they return whatever string or null was set.
     */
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
     * Each setter stores its argument without any check and returns this, so calls can be chained.
     * For example, new CommMemberRegisterRequestData().setMobileNo(m).setAppUserId(id) yields one
     * object with both fields filled. No constraint annotation is evaluated inside a setter.
     */
    public CommMemberRegisterRequestData setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
        return this;
    }

    public CommMemberRegisterRequestData setPlatformAppId(String platformAppId) {
        this.platformAppId = platformAppId;
        return this;
    }

    public CommMemberRegisterRequestData setAppUserId(String appUserId) {
        this.appUserId = appUserId;
        return this;
    }

    public CommMemberRegisterRequestData setContactFirstName(String contactFirstName) {
        this.contactFirstName = contactFirstName;
        return this;
    }

    public CommMemberRegisterRequestData setContactLastName(String contactLastName) {
        this.contactLastName = contactLastName;
        return this;
    }

    public CommMemberRegisterRequestData setGender(String gender) {
        this.gender = gender;
        return this;
    }

    /**
     * The birthday string is stored as given. Nothing in this setter checks it against MM/dd/yyyy.
     */
    public CommMemberRegisterRequestData setBirthday(String birthday) {
        this.birthday = birthday;
        return this;
    }

    public CommMemberRegisterRequestData setEmail(String email) {
        this.email = email;
        return this;
    }

    public CommMemberRegisterRequestData setZipCode(String zipCode) {
        this.zipCode = zipCode;
        return this;
    }

    public CommMemberRegisterRequestData setCountry(String country) {
        this.country = country;
        return this;
    }

    public CommMemberRegisterRequestData setProvince(String province) {
        this.province = province;
        return this;
    }

    public CommMemberRegisterRequestData setCity(String city) {
        this.city = city;
        return this;
    }

    public CommMemberRegisterRequestData setAddressLine(String addressLine) {
        this.addressLine = addressLine;
        return this;
    }

    public CommMemberRegisterRequestData setAddressLine2(String addressLine2) {
        this.addressLine2 = addressLine2;
        return this;
    }

    public CommMemberRegisterRequestData setAddressLine3(String addressLine3) {
        this.addressLine3 = addressLine3;
        return this;
    }

    public CommMemberRegisterRequestData setPersonalIncome(String personalIncome) {
        this.personalIncome = personalIncome;
        return this;
    }

    public CommMemberRegisterRequestData setHouseholdIncome(String householdIncome) {
        this.householdIncome = householdIncome;
        return this;
    }

    /**
     * Stores the caller's list reference, so the caller and this request share one list. Adding an
     * element afterwards changes this object's hashCode, which matters if the request already sits
     * in a hash-based collection.
     */
    public CommMemberRegisterRequestData setJobTypes(List<MemberJobTypeData> jobTypes) {
        this.jobTypes = jobTypes;
        return this;
    }

    public CommMemberRegisterRequestData setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
        return this;
    }

    public CommMemberRegisterRequestData setChildNum(String childNum) {
        this.childNum = childNum;
        return this;
    }

    public CommMemberRegisterRequestData setReceivePromotionFlag(String receivePromotionFlag) {
        this.receivePromotionFlag = receivePromotionFlag;
        return this;
    }

    public CommMemberRegisterRequestData setInternMailFlag(String internMailFlag) {
        this.internMailFlag = internMailFlag;
        return this;
    }

    public CommMemberRegisterRequestData setInternEmailFlag(String internEmailFlag) {
        this.internEmailFlag = internEmailFlag;
        return this;
    }

    public CommMemberRegisterRequestData setInternSmsFlag(String internSmsFlag) {
        this.internSmsFlag = internSmsFlag;
        return this;
    }

    public CommMemberRegisterRequestData setPrivacyAgreeFlag(String privacyAgreeFlag) {
        this.privacyAgreeFlag = privacyAgreeFlag;
        return this;
    }

    public CommMemberRegisterRequestData setAgree(String agree) {
        this.agree = agree;
        return this;
    }

    public CommMemberRegisterRequestData setSkinType(String skinType) {
        this.skinType = skinType;
        return this;
    }

    public CommMemberRegisterRequestData setSubClub(String subClub) {
        this.subClub = subClub;
        return this;
    }

    public CommMemberRegisterRequestData setWeiboName(String weiboName) {
        this.weiboName = weiboName;
        return this;
    }

    public CommMemberRegisterRequestData setRenrenName(String renrenName) {
        this.renrenName = renrenName;
        return this;
    }

    public CommMemberRegisterRequestData setTmallName(String tmallName) {
        this.tmallName = tmallName;
        return this;
    }

    public CommMemberRegisterRequestData setAlipayName(String alipayName) {
        this.alipayName = alipayName;
        return this;
    }

    /**
     * Compares the fields in declaration order and returns false at the first difference. A
     * mismatch in mobileNo is therefore found before any other getter is read.
     */
    @Override
    public boolean equals(Object o) {
        // The same reference short-circuits to true before any getter is called.
        if (o == this) return true;
        // instanceof is false for null as well as for unrelated types, so equals(null) returns
        // false without a NullPointerException.
        if (!(o instanceof CommMemberRegisterRequestData)) return false;
        final CommMemberRegisterRequestData other = (CommMemberRegisterRequestData) o;
        // Asks the other object whether it accepts this class. A subclass that overrides canEqual
        // to demand its own type will then not equal a plain instance from either side, which
        // keeps equals symmetric.
        if (!other.canEqual((Object) this)) return false;
        // Every field uses the same null-safe test. Two nulls count as equal, a null against a
        // value counts as different, and otherwise the value's own equals decides.
        final Object this$mobileNo = this.getMobileNo();
        final Object other$mobileNo = other.getMobileNo();
        if (this$mobileNo == null ? other$mobileNo != null : !this$mobileNo.equals(other$mobileNo)) return false;
        final Object this$platformAppId = this.getPlatformAppId();
        final Object other$platformAppId = other.getPlatformAppId();
        // The tests go through the getters rather than the fields, so a subclass that overrides a
        // getter changes what equality sees.
        if (this$platformAppId == null ? other$platformAppId != null : !this$platformAppId.equals(other$platformAppId))
            return false;
        final Object this$appUserId = this.getAppUserId();
        final Object other$appUserId = other.getAppUserId();
        if (this$appUserId == null ? other$appUserId != null : !this$appUserId.equals(other$appUserId)) return false;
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
        // jobTypes is compared with List.equals, which is order-sensitive and uses
        // MemberJobTypeData.equals on each element. An empty list and a null list are not equal.
        final Object this$jobTypes = this.getJobTypes();
        final Object other$jobTypes = other.getJobTypes();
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
        // Reached only after every field has matched.
        return true;
    }

    /**
     * Returns true for this class and any subclass. A subclass that adds state can override it so
     * that its instances refuse to equal base instances.
     */
    protected boolean canEqual(Object other) {
        return other instanceof CommMemberRegisterRequestData;
    }

    /**
     * Walks the same fields, in the same order and through the same getters, as equals. Objects
     * that are equal therefore get the same hash.
     */
    @Override
    public int hashCode() {
        // 59 multiplies the running result before each field is added. 43 stands in for a null
        // field, so a null still shifts the result.
        final int PRIME = 59;
        // Starting at 1 means a leading null still counts. With mobileNo null the result becomes
        // 1*59+43=102; with platformAppId also null it becomes 102*59+43=6061.
        int result = 1;
        final Object $mobileNo = this.getMobileNo();
        result = result * PRIME + ($mobileNo == null ? 43 : $mobileNo.hashCode());
        final Object $platformAppId = this.getPlatformAppId();
        result = result * PRIME + ($platformAppId == null ? 43 : $platformAppId.hashCode());
        final Object $appUserId = this.getAppUserId();
        result = result * PRIME + ($appUserId == null ? 43 : $appUserId.hashCode());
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
        // For jobTypes the list's own hashCode is used, which depends on each element's hash in
        // order. Changing an element after the request was put in a HashSet also changes this
        // value.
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
        // int arithmetic wraps on overflow without error. With ordinary string hashes the product
        // leaves the int range within a few fields, so negative results are normal.
        return result;
    }

    /**
     * Lists every field in declaration order as name=value pairs inside
     * CommMemberRegisterRequestData(...).
     */
    @Override
    public String toString() {
        // String concatenation turns a null field into the text "null" and renders jobTypes
        // through the list's toString. A null field therefore prints the same as one holding the
        // string "null".
        return "CommMemberRegisterRequestData(mobileNo=" + this.getMobileNo() + ", platformAppId=" + this.getPlatformAppId() + ", appUserId=" + this.getAppUserId() + ", contactFirstName=" + this.getContactFirstName() + ", contactLastName=" + this.getContactLastName() + ", gender=" + this.getGender() + ", birthday=" + this.getBirthday() + ", email=" + this.getEmail() + ", zipCode=" + this.getZipCode() + ", country=" + this.getCountry() + ", province=" + this.getProvince() + ", city=" + this.getCity() + ", addressLine=" + this.getAddressLine() + ", addressLine2=" + this.getAddressLine2() + ", addressLine3=" + this.getAddressLine3() + ", personalIncome=" + this.getPersonalIncome() + ", householdIncome=" + this.getHouseholdIncome() + ", jobTypes=" + this.getJobTypes() + ", maritalStatus=" + this.getMaritalStatus() + ", childNum=" + this.getChildNum() + ", receivePromotionFlag=" + this.getReceivePromotionFlag() + ", internMailFlag=" + this.getInternMailFlag() + ", internEmailFlag=" + this.getInternEmailFlag() + ", internSmsFlag=" + this.getInternSmsFlag() + ", privacyAgreeFlag=" + this.getPrivacyAgreeFlag() + ", agree=" + this.getAgree() + ", skinType=" + this.getSkinType() + ", subClub=" + this.getSubClub() + ", weiboName=" + this.getWeiboName() + ", renrenName=" + this.getRenrenName() + ", tmallName=" + this.getTmallName() + ", alipayName=" + this.getAlipayName() + ")";
    }
}
