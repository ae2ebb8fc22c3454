/*
 * Answers a POS loyalty lookup with a SOAP XML envelope. queryByPos picks the lookup kind from the
 * first three characters of the card number (member number, encrypted mobile number or dynamic
 * code) and asks MemberInfoQueryService for the card. It then builds two XStream documents,
 * customer loyalty info and free-text POS lines, and embeds them in a CDATA block of the envelope.
 * When no card is found or any exception occurs, errorMsg2 returns an envelope with an empty
 * message and a different response code.
 */
package cn.lorrevo.mmp.member_info.api.service;

import cn.lorrevo.mmp.common.base.domain.vo.CardAccountVO;
import cn.lorrevo.mmp.common.base.domain.vo.CardFullVO;
import cn.lorrevo.mmp.common.base.domain.vo.CardSegmentVO;
import cn.lorrevo.mmp.common.base.enums.TierInfo;
import cn.lorrevo.mmp.common.encrypt.EncryptUtils;
import cn.lorrevo.mmp.common.util.DateUtils;
import cn.lorrevo.mmp.common.vo.MSG1RequestDataVO;
import cn.lorrevo.mmp.common.vo.MSG2ResponsePosInfoVO;
import cn.lorrevo.mmp.common.vo.MSG2ResponseUserInfoVO;

import com.thoughtworks.xstream.XStream;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import lombok.AllArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateFormatUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional(rollbackFor = Exception.class)
@Slf4j
@AllArgsConstructor
public class OfflineQueryService {

    private final MemberInfoQueryService memberInfoQueryService;
    private final EncryptUtils encryptUtils;

    /**
     * The card number decides the lookup kind, but for the 991 and 992 prefixes the value searched
     * comes from the request customer's card id minus its first three characters, not from
     * cardNumber.
     */
    public String queryByPos(String cardNumber, MSG1RequestDataVO msg1VO){
    	//会员卡业务前缀
        String cardNoPrefix = "991";        
        // Any exception in this block, such as a card number shorter than three characters or a
        // request without customer or loyalty info, produces the error envelope.
        try{      
        	// PosInfo 的cardID 处理成 :POS 传来的cardID substring 3
            MSG1RequestDataVO.Customer requestCustomer = msg1VO.getCustomer();
            //Output 的 cardID 前面加上帐务前缀 991
            String cardNumberPrefix = cardNumber.substring(0,3);
            CardFullVO cardInfo = null;
            
            //判断是否为实体卡号前缀
            if (cardNoPrefix.equals(cardNumberPrefix))
            {
            	//real card info
            	cardInfo = memberInfoQueryService.queryRealTime("memberNumber", requestCustomer.getLoyaltyInfo().getCardID().substring(3), true);
            }
            
            // 判断是否为手机号码前缀
            if ("992".equals(cardNumberPrefix)) {
                // For a card id of "992" followed by a phone number, the digits after the prefix
                // are encrypted before querying, so the lookup matches the stored mobile number in
                // encrypted form.
                String phone = requestCustomer.getLoyaltyInfo().getCardID().substring(3);
                cardInfo = memberInfoQueryService.queryRealTime("mobileNo", encryptUtils.encrypt(phone), true);
            }

            // 判断是否为动态码前缀
            if ("163".equals(cardNumberPrefix) && cardNumber.length() >4) {
                // A dynamic code needs more than four characters and a fourth character from 6 to
                // 9; "1637…" passes with "7", "1635…" does not. The whole code, prefix included,
                // is the query value.
                String checkStr = cardNumber.substring(3, 4);
                if ("6".equals(checkStr) || "7".equals(checkStr) || "8".equals(checkStr) || "9".equals(checkStr)) {
                    cardInfo = memberInfoQueryService.queryRealTime("dynamicCode", cardNumber, true);
                }
            }
            
            // The prefix checks are separate ifs, but the three prefixes differ, so at most one
            // lookup runs.
            if (cardInfo != null){
                // The output card id is "991" plus the member number, for example 12345 gives
                // "99112345"; it is reused as the last name and in the third POS line.
                String xmlCardNumber =  cardNoPrefix + cardInfo.getMemberNumber();
                MSG2ResponseUserInfoVO responseVO = new MSG2ResponseUserInfoVO();
                MSG2ResponseUserInfoVO.Customer customer = new MSG2ResponseUserInfoVO.Customer();
                
                // Copies the same-named properties of the request customer, then overrides the
                // message type and the loyalty info.
                BeanUtils.copyProperties(requestCustomer, customer);
                customer.setMsgType("2");
                
                MSG2ResponseUserInfoVO.Customer.LoyaltyInfo loyaltyInfo = new MSG2ResponseUserInfoVO.Customer.LoyaltyInfo();
                loyaltyInfo.setCardIDType("P");
                loyaltyInfo.setCardStatus("Issued");
                loyaltyInfo.setHomeStore("051");                

                // Today's date as yyyy/MM/dd in the JVM's default time zone.
                loyaltyInfo.setServerDate(DateFormatUtils.format(Instant.now().toEpochMilli(), "yyyy/MM/dd"));
                
                loyaltyInfo.setCardID(xmlCardNumber);
                
                loyaltyInfo.setLastName(xmlCardNumber);
                // First and last name are joined with no separator, and null parts become empty.
                String fullName =  StringUtils.defaultString(cardInfo.getContactFirstName()) + StringUtils.defaultString(cardInfo.getContactLastName());
                loyaltyInfo.setFirstName(fullName);
                
                List<MSG2ResponseUserInfoVO.Customer.LoyaltyInfo.Seg> segments = new ArrayList();
                for (CardSegmentVO seg: cardInfo.getSegments()){
                    MSG2ResponseUserInfoVO.Customer.LoyaltyInfo.Seg tempSeg = new MSG2ResponseUserInfoVO.Customer.LoyaltyInfo.Seg();
                    // A null segment number becomes an empty segment id.
                    tempSeg.setID(seg.getSegmentNo() == null ? "" :seg.getSegmentNo().toString());
                    segments.add(tempSeg);
                }
                loyaltyInfo.setSegments(segments);
                
                List<MSG2ResponseUserInfoVO.Customer.LoyaltyInfo.Acc> accounts = new ArrayList();
                for (CardAccountVO acc: cardInfo.getAccounts()){
                	// Null accounts are skipped rather than added.
                	if(!Objects.isNull(acc)) {
	                	MSG2ResponseUserInfoVO.Customer.LoyaltyInfo.Acc tempAcc = new MSG2ResponseUserInfoVO.Customer.LoyaltyInfo.Acc();
	                    tempAcc.setID(acc.getAccId().toString());
	                    tempAcc.setValue(acc.getAccValue().toString());
	                    accounts.add(tempAcc);
                	}              
                }
                loyaltyInfo.setAccounts(accounts);
                
                customer.setLoyaltyInfo(loyaltyInfo);
                responseVO.setCustomer(customer);
                
                // One XStream instance, given the annotations of both response types, serializes
                // both documents.
                XStream xstream = new XStream();
                xstream.processAnnotations(MSG2ResponseUserInfoVO.class);
                xstream.processAnnotations(MSG2ResponsePosInfoVO.class);
                
                String userInfoXml = xstream.toXML(responseVO);  
                
                MSG2ResponsePosInfoVO posInfoVO = new  MSG2ResponsePosInfoVO();
               
                // First POS line: the tier title, the fixed validity text, then the tier end date
                // converted from DateUtils' MMDDYYYY format to its oblique YYYYMMDD format, or
                // nothing when the end date is blank.
                posInfoVO.setFreeCustomerInfo1(StringUtils.defaultString(TierInfo.getTierByTierName(cardInfo.getTierName()).getTierNameTitle()) 
                					+ "/有效期至" + ((StringUtils.isNotBlank(cardInfo.getTierEndDate())) ? DateUtils.getDateStr(DateUtils.dateFormat(cardInfo.getTierEndDate(), DateUtils.DateFormat.MMDDYYYY), DateUtils.DateFormat.YYYYMMDD_OBLIQUE) : ""));
            
                posInfoVO.setFreeCustomerInfo2("");
                posInfoVO.setFreeCustomerInfo3(xmlCardNumber);
                
                // The birthday must be at least 5 characters with the month at 0 to 2 and the day
                // at 3 to 5, for example "03/15" gives month 03 and day 15. A shorter or null
                // value leaves the birthday out.
                String birthday = cardInfo.getBirthday();
                posInfoVO.setFreeCustomerInfo4(fullName + (StringUtils.length(birthday) >= 5
                        ? "/生日" + birthday.substring(0, 2) + "月" + birthday.substring(3, 5) + "日" : "")
                );
                
                posInfoVO.setFreeCustomerInfo5(setFreeCustomerInfo5(cardInfo));
                
                // Both documents go into PrivateData in this order, under message type 0110 and
                // response code 00.
                String posInfoXml = xstream.toXML(posInfoVO);                
                
                //返回会员卡信息
                return String.format("<?xml version=\"1.0\" encoding=\"UTF-8\"?>"+
                                        "<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\">"+
                                            "<SOAP-ENV:Body>"+
                                                "<ns:ASWPOSInboundLoyaltyMember_Output xmlns:ns=\"http://siebel.com/CustomUI\">"+
                                                    "<ns:MessageType>%s</ns:MessageType>"+
                                                    "<ns:MessageXML><![CDATA[<?xml version=\"1.0\" encoding=\"UTF-8\"?><PrivateData>%s%s</PrivateData>]]></ns:MessageXML>"+
                                                    "<ns:ResponseCode>%s</ns:ResponseCode>"+
                                                "</ns:ASWPOSInboundLoyaltyMember_Output>"+
                                            "</SOAP-ENV:Body>"+
                                        "</SOAP-ENV:Envelope>",
                                        "0110",userInfoXml,posInfoXml,
                                        "00");

            }
            //找不到会员卡
            return errorMsg2();

        }catch(Exception e){
            // The stack trace goes to standard error rather than the class logger.
            e.printStackTrace();
            return errorMsg2();
        }
    }

    /**
     * Builds the points line: the points, then the cash amount at 20 points per unit using integer
     * division, so 250 points gives "积分 250抵￥ 12". A null or non-numeric point value counts as 0.
     */
    private String setFreeCustomerInfo5(CardFullVO cardInfo) {
		
    	String str = "积分 ";
    	int pointValue = 0;
    	int exchangeRate = 20;
    	try {
			pointValue = Integer.parseInt(cardInfo.getPointValue());
		} catch (Exception e) {
			pointValue = 0;
		}
    	
    	str += pointValue +"抵￥ "+ pointValue/exchangeRate;
		return str;
	}

	/**
	 * The error envelope uses the same message type 0110 with response code 14 and an empty
	 * MessageXML, under a soapenv prefix instead of SOAP-ENV.
	 */
	public String errorMsg2(){
        // 简单返回
        return String.format("<?xml version=\"1.0\" encoding=\"UTF-8\"?>"+
                                "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\">"+
                                    "<soapenv:Body>"+
                                        "<ns:ASWPOSInboundLoyaltyMember_Output xmlns:ns=\"http://siebel.com/CustomUI\">"+
                                            "<ns:MessageType>%s</ns:MessageType>"+
                                            "<ns:MessageXML/>"+
                                            "<ns:ResponseCode>%s</ns:ResponseCode>"+
                                        "</ns:ASWPOSInboundLoyaltyMember_Output>"+
                                    "</soapenv:Body>"+
                                "</soapenv:Envelope>",
                                "0110","14");
    }
}
