/*
 * Parses a single-member query reply into a MemberQueryResult by reading each profile field with
 * extract, one tag at a time. Segments, extended attributes and accounts are read from the whole
 * reply as parallel lists paired by index, repeating the inherited helpers' logic because those
 * fill a CardFullVO rather than this result. Segment and account failures are caught and logged,
 * while a non-numeric PointValue or an AttValue missing at JOB_TYPE's position throws to the
 * caller.
 */
package cn.lorrevo.mmp.common.siebel.util.extractor;

import cn.lorrevo.mmp.common.siebel.model.internal.CardStatus;
import cn.lorrevo.mmp.common.siebel.model.internal.MemberAccount;
import cn.lorrevo.mmp.common.siebel.model.internal.MemberSegment;
import cn.lorrevo.mmp.common.siebel.model.web.siebel.MemberQueryResult;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MemberQueryExtractor extends BaseMemberQueryExtractor<MemberQueryResult>{
    private static final Logger logger = LoggerFactory.getLogger(MemberQueryExtractor.class);

    @Override
    public MemberQueryResult extractData(String xml) {
        MemberQueryResult result = new MemberQueryResult();
        // Card, member and member-sub status are grouped into one CardStatus object rather than
        // set on the profile itself.
        CardStatus cardStatus=new CardStatus();
        cardStatus.setCard_status(extract(xml,"CardStatus"));
        cardStatus.setMember_status(extract(xml,"MemberStatus"));
        cardStatus.setMember_sub_status(extract(xml,"MemberSubStatus"));
        result.setCardStatus(cardStatus);
        result.setMemberNumber(extract(xml,"MemberNumber"));
        result.setEmployeeFlag(extract(xml,"EmployeeFlag"));
        result.setContactFirstName(extract(xml,"FirstName"));
        result.setContactLastName(extract(xml,"LastName"));
        result.setPersonalTitle(extract(xml,"PersonalTitle"));
        result.setGender(extract(xml,"Gender"));
        result.setBirthday(extract(xml,"BirthDate"));
        result.setEmail(extract(xml,"Email"));
        result.setMobilePhone(extract(xml,"MobilePhone"));
        result.setCountry(extract(xml,"Country"));
        result.setProvince(extract(xml,"Province"));
        result.setCity(extract(xml,"Town"));
        result.setAddressLine(extract(xml,"AddressLine"));
        result.setAddressLine2(extract(xml,"AddressLine2"));
        result.setAddressLine3(extract(xml,"AddressLine3"));
        result.setZipCode(extract(xml,"ZipCode"));
        result.setPersonalIncome(extract(xml,"PersonalIncome"));
        result.setHouseholdIncome(extract(xml,"HouseholdIncome"));
        result.setMaritalStatus(extract(xml,"MaritalStatus"));
        result.setChildNum(extract(xml,"ChildNum"));
        result.setReceivePromotionFlag(extract(xml,"ReceivePromotionFlag"));
        result.setInternEmailFlag(extract(xml,"InternEmailFlag"));
        result.setInternMailFlag(extract(xml,"InternMailFlag"));
        result.setInternSmsFlag(extract(xml,"InternSmsFlag"));
        result.setPrivacyAgreeFlag(extract(xml,"PrivacyAgreeFlag"));
        // Left unset when empty or null; otherwise Long.valueOf parses it, so "120" gives 120 and
        // a non-numeric value throws NumberFormatException.
        String pointValue = extract(xml, "PointValue");
        if(StringUtils.isNotEmpty(pointValue)){
            result.setPointValue(Long.valueOf(pointValue));
        }
        result.setEnrollmentChannel(extract(xml,"EnrollmentChannel"));
        result.setActivationChannel(extract(xml,"ActivationChannel"));
        result.setAgree(extract(xml,"MessageLevel"));
        result.setSkinType(extract(xml,"SkinType"));
        result.setSubClub(extract(xml,"OtherClubs"));
        result.setTierAccepted(extract(xml,"TierAccepted"));
        result.setTierAcceptedDate(extract(xml,"TierAcceptedDate"));
        result.setTierName(extract(xml,"TierName"));
        result.setTierStartDate(extract(xml,"TierStartDate"));
        result.setTierEndDate(extract(xml,"TierEndDate"));
        result.setTierEndDate(extract(xml,"TierEndDate"));
        result.setQualPeriodEndDate(extract(xml,"QualPeriodEndDate"));
        // Each date prefers its own tag and falls back to the other: with ReactivationDate blank
        // and StartDate "S", both register and join date become "S".
        String regDate=extract(xml,"ReactivationDate");
        String joinDate=extract(xml,"StartDate");
        result.setRegisterDate(StringUtils.isNotBlank(regDate)?regDate:joinDate);
        result.setJoinDate(StringUtils.isNotBlank(joinDate)?joinDate:regDate);

        try {
            // Read from the whole reply, so every SegmentNo in it becomes a segment of this
            // member; entry i of each list belongs to segment i, and a shorter list throws into
            // the catch below.
            List<String> segmentNos = extractList(xml,"SegmentNo");
            List<String> segmentNames = extractList(xml,"SegmentName");
            List<String> segmentStartDates = extractList(xml,"SegmentStartDate");
            List<String> segmentEndDates = extractList(xml,"SegmentEndDate");
            List<String> SegmentTypes = extractList(xml,"SegmentType");
            for(int i=0;i<segmentNos.size();i++){
                MemberSegment segment = new MemberSegment();
                segment.setSegmentNo(segmentNos.get(i));
                segment.setSegmentName(segmentNames.get(i));
                segment.setSegmentStartDate(segmentStartDates.get(i));
                segment.setSegmentEndDate(segmentEndDates.get(i));
                segment.setSegmentType(SegmentTypes.get(i));
                result.getSegments().add(segment);
            }
        } catch (Exception e) {
            logger.error("setSegments error:",e);
        }
        // Only the first AttName equal to JOB_TYPE is used, taking the AttValue at the same
        // position; with no such name the job type stays unset.
        List<String> attNames = extractList(xml,"AttName");
        List<String> attValues= extractList(xml,"AttValue");
        for(int i=0;i<attNames.size();i++){
            if("JOB_TYPE".equals(attNames.get(i))){
                result.setJobType(attValues.get(i));
                break;
            }
        }
        try {
            // Same parsing as the inherited setAccounts: digit-only strings become Integers and
            // anything else null, e.g. AccID "3" with AccValue "" gives an account of (3, null).
            List<String> accIDs = extractList(xml,"AccID");
            List<String> accValues = extractList(xml,"AccValue");
            for(int i=0;i<accIDs.size();i++){
                String accIdi = accIDs.get(i);
                String accValuei = accValues.get(i);
                Integer accId= StringUtils.isNumeric(accIdi) && accIdi.length()>0 ? Integer.parseInt(accIdi):null;
                Integer accValue=StringUtils.isNumeric(accValuei) && accValuei.length()>0 ? Integer.parseInt(accValuei):null;
                MemberAccount account = new MemberAccount(accId, accValue);
                result.getAccounts().add(account);
            }
        } catch (Exception e) {
            logger.error("setAccounts error:",e);
        }
        String memberClass = extract(xml,"MemberClass");
        result.setMemberClass(memberClass);
        // Only the text before the first space is kept, so a value "A B" is stored as "A"; the
        // field is set only when extract returned non-null.
        String vipPlusEndDate=extract(xml,"LastTierChgDate");
        if(null!=vipPlusEndDate){
            String[] tmp = vipPlusEndDate.split(" ");
            vipPlusEndDate=tmp[0];
            result.setVipPlusEndDate(vipPlusEndDate);
        }

        return result;
    }
}
