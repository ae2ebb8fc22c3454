/*
 * Parses a cards query reply into one CardFullVO per VisibleCardNumber. The status codes are read
 * first; only when isVerifiedSiebleResult passes are the per-card tags pulled into parallel lists,
 * where index i of every list describes card i. Each card's Segment and Account blocks go to the
 * inherited helpers, which parse their inner tags. An unverified reply comes back with its codes
 * and no cards added.
 */
package cn.lorrevo.mmp.common.siebel.util.extractor;

import cn.lorrevo.mmp.common.siebel.model.crm.CardFullVO;
import cn.lorrevo.mmp.common.siebel.model.web.siebel.CardsQueryResult;

import java.util.ArrayList;
import java.util.List;

public class CardsQueryExtractor extends BaseMemberQueryExtractor<CardsQueryResult>{

    @Override
    public CardsQueryResult extractData(String xml) {
        CardsQueryResult result = new CardsQueryResult();
        result.setErrorCode(extract(xml,"Code"));
        result.setResponseCode(extract(xml,"Responsecode"));
        // E.g. Code "Successful" with Responsecode "00" passes, but Code "SUCCESS" does not, so
        // such a reply yields no cards.
        if(result.isVerifiedSiebleResult()) {
            List<String> memberIds = extractList(xml,"VisibleCardNumber");
            List<String> mobileNos = extractList(xml,"MobileNumberLocal");
            List<String> cardStatus = extractList(xml,"CardStatus");
            List<String> memberStatus = extractList(xml,"MemberStatus");
            List<String> memberSubStatus = extractList(xml,"MemberSubStatus");
            List<String> emails =extractList(xml,"Email");
            List<String> contactLastNames=extractList(xml,"FirstName");
            List<String> contactFirstNames=extractList(xml,"LastName");
            List<String> birthdays=extractList(xml,"BirthDate");
            List<String> pointValues=extractList(xml,"AvailablePoint");
            List<String> activationDates=extractList(xml,"MemberActivationDate");
            List<String> tokenIds=extractList(xml,"TokenId");
            List<String> tierName=extractList(xml,"TierName");
            List<String> fullCardNums=extractList(xml,"FullCardNumber");
            List<String> programNames=extractList(xml,"ProgramName");
            List<String> memberPhases=extractList(xml,"MemberPhase");
            List<String> cardTypes=extractList(xml,"CardType");
            List<String> primaryCardFlags=extractList(xml,"PrimaryCardFlag");
            List<String> mobileNumbers=extractList(xml,"MobileNumber");
            List<String> mobileNumberCountryCode=extractList(xml,"MobileNumberCountryCode");
            List<String> segments = extractList(xml,"Segment");
            List<String> accounts = extractList(xml,"Account");

            // memberIds sets the card count; any list read below with fewer entries throws
            // IndexOutOfBoundsException, which is not caught here and leaves the method.
            for (int i = 0; i < memberIds.size(); i++) {
                CardFullVO vo=new CardFullVO();

                vo.setMemberNumber(memberIds.get(i));
                vo.setMobileNo(mobileNos.get(i));
                vo.setCardStatus(cardStatus.get(i));
                vo.setMemberStatus(memberStatus.get(i));
                vo.setMemberSubStatus(memberSubStatus.get(i));
                vo.setPointValue(pointValues.get(i));
                vo.setFirstName(contactFirstNames.get(i));
                vo.setLastName(contactLastNames.get(i));
                vo.setRegisterDate(activationDates.get(i));
                // The activation date fills both the register date and the join date.
                vo.setJoinDate(activationDates.get(i));
                vo.setTierName(tierName.get(i));
                vo.setBirthday(birthdays.get(i));

                // With no Segment blocks every card gets an empty list; with any, card i takes
                // block i, so the blocks are expected to line up with the cards.
                if(null!=segments&&segments.size()>0) {
                    String segmentItem = segments.get(i);
                    setSegments(vo,segmentItem);
                }else {
                    vo.setSegments(new ArrayList<>());
                }

                if(null!=accounts&&accounts.size()>0) {
                    String accountItem = accounts.get(i);
                    setAccounts(vo,accountItem);
                }else {
                    vo.setAccounts(new ArrayList<>());
                }

                result.getCardVOS().add(vo);
            }
        }
        return result;
    }
}
