/*
 * Runs read-only member lookups against Siebel: by member number or by mobile, fetching the
 * activation code, and searching for cards or trial cards. Each method fills an inherited template
 * through buildRequestSource with the current date, then calls querySiebel with the shared
 * webServiceTemplate and an extractor for the result type. Unlike the write connector, its
 * timeouts come from SiebelCommonConfig. That field is injected before the @PostConstruct hook
 * runs, so initSiebelUri can read it.
 */
package cn.lorrevo.mmp.common.siebel.connector;

import cn.lorrevo.mmp.common.siebel.config.SiebelCommonConfig;
import cn.lorrevo.mmp.common.siebel.config.SiebelConfig;
import cn.lorrevo.mmp.common.siebel.constant.SiebelServiceTypeConstants;
import cn.lorrevo.mmp.common.siebel.model.web.siebel.CardsQueryResult;
import cn.lorrevo.mmp.common.siebel.model.web.siebel.MemberQueryResult;
import cn.lorrevo.mmp.common.siebel.model.web.siebel.MemberServiceResult;
import cn.lorrevo.mmp.common.siebel.util.DefaultTimeoutHttpUrlConnectionManager;
import cn.lorrevo.mmp.common.siebel.util.extractor.CardsQueryExtractor;
import cn.lorrevo.mmp.common.siebel.util.extractor.MemberQueryExtractor;
import cn.lorrevo.mmp.common.siebel.util.extractor.MemberServiceExtractor;

import java.util.Date;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.ws.client.core.WebServiceTemplate;

/**
 *会员查询服务
 */
@Component
public class SiebelCNMemberQueryConnector extends CommonSiebelConnector {
	/**
	 * Field-injected, so it is set before initSiebelUri reads the query timeouts from it.
	 */
	@Autowired
	private SiebelCommonConfig siebelCommonConfig;
	
	private static final MemberQueryExtractor memberQueryExtractor = new MemberQueryExtractor();

	private static final CardsQueryExtractor cardsQueryExtractor = new CardsQueryExtractor();

	private static final MemberServiceExtractor memberServiceExtractor = new MemberServiceExtractor();

	/**
	 * Supplies the SOAP URI; it is set through the constructor.
	 */
	private final SiebelConfig siebelConfig;
	
	@Autowired
	public SiebelCNMemberQueryConnector(SiebelConfig siebelConfig) {
		this.siebelConfig = siebelConfig;
	}

	/**
	 * Stays unconfigured until initSiebelUri sets its URI and sender, and it is shared by every
	 * query here.
	 */
	private WebServiceTemplate webServiceTemplate = new WebServiceTemplate();
	
	@Override
	@PostConstruct
	public void initSiebelUri(){
		String uri = siebelConfig.getSiebelSoapURI();
		logger.info("initSiebelUri url is " + uri);
		webServiceTemplate.setDefaultUri(uri);
		// The configured values are cast to int because DefaultTimeoutHttpUrlConnectionManager
		// takes int timeouts.
		int readTimeout = (int) siebelCommonConfig.getWebserviceQueryReadtimeout();
		int connectionTimeout = (int) siebelCommonConfig.getWebserviceQueryConnectiontimeout();
		DefaultTimeoutHttpUrlConnectionManager connectionManager2 = new DefaultTimeoutHttpUrlConnectionManager(readTimeout,connectionTimeout);
		webServiceTemplate.setMessageSender(connectionManager2);
	}

	/**
	 * 会员查询
	 * @param memberId
	 * @return
	 */
	public MemberQueryResult siebelMemberQuery(String memberId) {
		// The member id is escaped before it is passed in.
		String requestXml = this.buildRequestSource(constant.getSiebelMemberQueryTemplate(), new Date(),escapeXml(memberId));
		// The response is read by memberQueryExtractor into a MemberQueryResult.
		return querySiebel(webServiceTemplate, requestXml,constant.getMemberQuerySoapAction(),memberQueryExtractor);
	}
	
	
	//获取会员激活码
	public MemberServiceResult siebelMemberPwd(String memberId){
		// Uses the generic member service template with CARD_ACTIVATE_CODE and an empty appender;
		// the code comes back in a MemberServiceResult.
		String requestXml = buildRequestSource(constant.getSiebelMemberServiceTemplate(), new Date(), 
				SiebelServiceTypeConstants.CARD_ACTIVATE_CODE, escapeXml(memberId),"");
		
		return querySiebel(webServiceTemplate,requestXml,constant.getMemberServiceSoapAction(),memberServiceExtractor);
	}
	
	/**
	 * 根据手机号查询会员信息
	 * @param mobile
	 * @return
	 */
	public MemberQueryResult siebelMemberQueryByMobile(String mobile) {
		// Uses a mobile-specific query template but the same SOAP action and extractor as the
		// lookup by member number.
		String requestXml = this.buildRequestSource(constant.getSiebelMemberQueryTemplateByMobile(), new Date(),escapeXml(mobile));
		return querySiebel(webServiceTemplate, requestXml,constant.getMemberQuerySoapAction(),memberQueryExtractor);
	}
	
	public CardsQueryResult siebelCards(String email, String mobileNo, String tokenId) {

		// Adds an element only for each non-null argument, in the order Email, MobileNumber,
		// TokenId. For example, email "a@b" with the others null gives <Email>a@b</Email>, and all
		// nulls give an empty string. An empty string still adds an empty element.
		StringBuilder element = new StringBuilder();
		if (email != null) {
			element.append("<Email>").append(escapeXml(email)).append("</Email>");
		}
		if (mobileNo != null) {
			element.append("<MobileNumber>").append(escapeXml(mobileNo))
					.append("</MobileNumber>");
		}
		if (tokenId != null) {
			element.append("<TokenId>").append(escapeXml(tokenId)).append("</TokenId>");
		}
		
		String requestXml = buildRequestSource(constant.getSiebelCardsTemplate(), new Date(), element.toString());
		return querySiebel(webServiceTemplate, requestXml,constant.getSiebelCardsSoapAction(),cardsQueryExtractor) ;
	}
	
	/**
	 * 试用卡查询
	 * @param email
	 * @param mobileNo
	 * @param tokenId
	 * @return
	 */
	public CardsQueryResult siebelCardsTrial(String email, String mobileNo, String tokenId){
		// Builds the same criteria as siebelCards and differs only in the request template; the
		// SOAP action and extractor are the same.
		StringBuilder element = new StringBuilder();
		if (email != null) {
			element.append("<Email>").append(escapeXml(email)).append("</Email>");
		}
		if (mobileNo != null) {
			element.append("<MobileNumber>").append(escapeXml(mobileNo)).append("</MobileNumber>");
		}
		if (tokenId != null) {
			element.append("<TokenId>").append(escapeXml(tokenId)).append("</TokenId>");
		}
		
		String requestXml = buildRequestSource(constant.getSiebelCardsTrialTemplate(), new Date(), element.toString());
		return querySiebel(webServiceTemplate, requestXml,constant.getSiebelCardsSoapAction(),cardsQueryExtractor) ;
	}

	/**
	 * Returns null for null input.
	 */
	private static String escapeXml(Object value) {
		// Null is kept so that the caller can tell it apart from empty text; the null checks
		// before each call keep null out of these elements.
		if (value == null) {
			return null;
		}
		String s = String.valueOf(value);
		StringBuilder out = new StringBuilder(s.length());
		// Replaces each of the five XML special characters with its entity and copies every other
		// character unchanged.
		for (char c : s.toCharArray()) {
			switch (c) {
				case '&': out.append("&amp;"); break;
				case '<': out.append("&lt;"); break;
				case '>': out.append("&gt;"); break;
				case '"': out.append("&quot;"); break;
				case '\'': out.append("&apos;"); break;
				default: out.append(c);
			}
		}
		return out.toString();
	}
}
