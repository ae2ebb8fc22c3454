/*
 * Sends member write operations to the Siebel SOAP service: profile upsert, inactivation, card
 * state changes, segment and account upserts, card loss and member merge. Each operation builds an
 * XML fragment and passes it, with the current date, to the inherited buildRequestSource. The
 * request then goes through querySiebel, which uses the shared webServiceTemplate, a SOAP action
 * and the extractor that matches the result type. The template gets its URI and message sender
 * only in initSiebelUri, so it must run before any call. The WeChat bind/unbind and VIP+ methods
 * reuse siebelMemberUpsert with fixed fragments; when bind or unbind fails, a segment upsert is
 * sent to compensate.
 */
package cn.lorrevo.mmp.common.siebel.connector;

import cn.lorrevo.mmp.common.base.domain.entity.ConfigAccount;
import cn.lorrevo.mmp.common.base.domain.entity.ConfigSegment;
import cn.lorrevo.mmp.common.siebel.config.SiebelConfig;
import cn.lorrevo.mmp.common.siebel.constant.SiebelServiceTypeConstants;
import cn.lorrevo.mmp.common.siebel.model.memberinfo.model.MemberInformation;
import cn.lorrevo.mmp.common.siebel.model.memberinfo.model.MemberInformationAccount;
import cn.lorrevo.mmp.common.siebel.model.memberinfo.model.MemberInformationOthersJobTypes;
import cn.lorrevo.mmp.common.siebel.model.memberinfo.model.MemberInformationSegment;
import cn.lorrevo.mmp.common.siebel.model.memberinfo.req.MemberActivationReq;
import cn.lorrevo.mmp.common.siebel.model.memberinfo.req.MemberMergeReq;
import cn.lorrevo.mmp.common.siebel.model.vo.request.SysMemberReq;
import cn.lorrevo.mmp.common.siebel.model.web.siebel.MemberServiceResult;
import cn.lorrevo.mmp.common.siebel.model.web.siebel.MemberUpsertResult;
import cn.lorrevo.mmp.common.siebel.util.DefaultTimeoutHttpUrlConnectionManager;
import cn.lorrevo.mmp.common.siebel.util.extractor.MemberServiceExtractor;
import cn.lorrevo.mmp.common.siebel.util.extractor.MemberUpsertExtractor;
import cn.lorrevo.mmp.common.siebel.util.extractor.ToInactiveStatusExtractor;

import com.alibaba.fastjson.JSONObject;

import java.util.Date;

import javax.annotation.PostConstruct;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.ws.client.core.WebServiceTemplate;

/**
 * @Description 会员外围操作
 */
@Component
public class SiebelCNMemberOPConnector extends CommonSiebelConnector {
	
	/**
	 * Used for the card-service, segment, account, loss and merge calls, all of which return
	 * MemberServiceResult.
	 */
	private static final MemberServiceExtractor memberServiceExtractor = new MemberServiceExtractor();

	/**
	 * Used for profile upserts that return MemberUpsertResult, including the WeChat and VIP+
	 * fragments.
	 */
	private static final MemberUpsertExtractor memberUpsertExtractor = new MemberUpsertExtractor();

	/**
	 * Used only by the inactivation call.
	 */
	private static final ToInactiveStatusExtractor toInactiveStatusExtractor = new ToInactiveStatusExtractor();
	
	/**
	 * 微信绑定
	 */
	public static final String siebelWechatBundleTemplate = "<MemberNumber>%s</MemberNumber><Contact><TokenID>%s</TokenID></Contact>";
	
	/**
	 * VIP+升级
	 */
	public static final String siebelVIPPLUSTemplate = "<MemberNumber>%s</MemberNumber><MemberClass>VIP+</MemberClass><LastTierChgDate>%s</LastTierChgDate><Contact></Contact>";
	
	/**
	 * 微信解绑
	 */
	public static final String siebelWechatUnbundleTemplate = "<MemberNumber>%s</MemberNumber><Contact><TokenID></TokenID></Contact>";

	/**
	 * Supplies the SOAP URI that initSiebelUri reads; it is set by constructor injection, so it is
	 * present before the post-construct hook runs.
	 */
	private final SiebelConfig siebelConfig;

	@Autowired
	public SiebelCNMemberOPConnector(SiebelConfig siebelConfig) {
		this.siebelConfig = siebelConfig;
	}

	/**
	 * Has no default URI or message sender until initSiebelUri configures it, and every request in
	 * this class goes through it.
	 */
	private WebServiceTemplate webServiceTemplate = new WebServiceTemplate();
	
	@Override
	@PostConstruct
	public void initSiebelUri(){
		String uri = siebelConfig.getSiebelSoapURI();
		logger.info("SiebelCNMemberOPConnector initSiebelUri url is " + uri);
		webServiceTemplate.setDefaultUri(uri);
		// 1000*30 gives 30,000 ms; the connect timeout below uses the same value.
		int readTimeout = 1000*30;//30s
		int connectionTimeout = 1000*30;//30s
		DefaultTimeoutHttpUrlConnectionManager connectionManager2 = new DefaultTimeoutHttpUrlConnectionManager(readTimeout,connectionTimeout);
		webServiceTemplate.setMessageSender(connectionManager2);
	}
	
	//组织siebel 请求体 MemberInformation
	private String buildUpdateProfileContent(MemberActivationReq req) {
		// copyProperties fills minfo from req by matching property names; the address, flag and
		// income fields are read straight from req further down.
		MemberInformation minfo = new MemberInformation();
		BeanUtils.copyProperties(req,minfo);
		
		// Fills whichever of title and gender is empty from the other, e.g. gender "F" with no
		// title gives "Miss.", and title "Mr." with no gender gives "M"; when both are set,
		// neither changes.
		if (StringUtils.isEmpty(minfo.getPersonalTitle())) {
			minfo.setPersonalTitle("M".equals(minfo.getGender()) ? "Mr." : "Miss.");
		} else if (StringUtils.isEmpty(minfo.getGender())) {
			minfo.setGender("Mr.".equals(minfo.getPersonalTitle()) ? "M" : "F");
		}
		
		// Emits one Attribute element per job type, using positional placeholders for value and
		// status; a null list leaves this empty.
		StringBuilder jobTypeStr = new StringBuilder();
		String jobTypeTemplate =
				"<Attribute><AttName>JOB_TYPE</AttName><AttValue>%1$s</AttValue><AttActive>%2$s</AttActive></Attribute>";

		if (null != req.getJobTypes()) {
			for (MemberInformationOthersJobTypes jobType : req.getJobTypes()) {
				jobTypeStr.append(String.format(jobTypeTemplate, escapeXml(jobType.getJobValue()), escapeXml(jobType.getJobStatus())));
			}

		}
		// Written onto req and read back from req in the format call below, so the upsert always
		// sends "Y" and the caller's object is changed.
		req.setReceivePromotionFlag("Y");//默认为Y
		// The 28 arguments must follow the placeholder order of the upsert content template.
		// escapeXml keeps null as null, so String.format prints "null"; the replace then turns
		// e.g. <Email>null</Email> into <Email></Email>. The job-type string is already built from
		// escaped values.
		return String.format(constant.getSiebelMemberUpsertContentTemplate(), 
				escapeXml(minfo.getMemberNumber()),escapeXml(minfo.getPersonalTitle()),escapeXml(minfo.getContactLastName()),escapeXml(minfo.getContactFirstName()),escapeXml(minfo.getBirthday()),
				escapeXml(req.getAddressLine()),escapeXml(req.getAddressLine2()),escapeXml(req.getAddressLine3()),escapeXml(req.getZipCode()),escapeXml(req.getCity()),escapeXml(req.getProvince()),escapeXml(req.getCountry()),
				escapeXml(minfo.getEmail()),escapeXml(minfo.getMobileNo()),escapeXml(req.getInternMailFlag()),escapeXml(req.getInternEmailFlag()),escapeXml(req.getInternSmsFlag()),escapeXml(req.getMaritalStatus()),
				escapeXml(req.getChildNum()),escapeXml(req.getPersonalIncome()),escapeXml(req.getHouseholdIncome()),
				jobTypeStr.toString(),escapeXml(req.getAgree()),escapeXml(req.getSkinType()),escapeXml(req.getSubClub()),escapeXml(minfo.getGender()),escapeXml(req.getPrivacyAgreeFlag()),escapeXml(req.getReceivePromotionFlag())
				).replace(">null<", "><");
	}

	/**
	 * Replaces the five XML special characters with entities, e.g. "A&B" becomes "A&amp;B". Other
	 * values are turned into text with String.valueOf, and null is returned as null so that
	 * callers can blank it out.
	 */
	private static String escapeXml(Object value) {
		if (value == null) {
			return null;
		}
		String s = String.valueOf(value);
		StringBuilder out = new StringBuilder(s.length());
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
	
	private String buildToInactiveStatusContent(SysMemberReq req) {
		// Fills the inactivation template with the MEMBER_DELETE service type, the member number
		// and the fixed channel "Web", then blanks any null element.
		return String.format(constant.getSiebelToInactiveStatusContentTemplate(), 
				SiebelServiceTypeConstants.MEMBER_DELETE,req.getMemberNumber(),"Web").replace(">null<", "><");
	}
	
	/**
	 * 会员注销(内部调用)
	 * @param req
	 * @return
	 */
	public MemberUpsertResult siebelToInactiveStatus(SysMemberReq req) {
		// Builds the content from the request, then sends it through the private overload.
		return this.siebelToInactiveStatus(buildToInactiveStatusContent(req));
	}
	
	/**
	 * 会员注销
	 * @param content
	 * @return
	 */
    private MemberUpsertResult siebelToInactiveStatus(String content) {
    	// The inactivation envelope has its own template and SOAP action, which sets it apart from
    	// the generic member service call.
    	String requestXml = buildRequestSource(constant.getSiebelToInactiveStatusTemplate(), new Date(), content);
        return querySiebel(webServiceTemplate, requestXml, constant.getToInactiveStatusSoapAction(),toInactiveStatusExtractor);
    }
	
	/**
	 * SiebelService方法二：
	 * 通过SiebelServiceTypeConstants中的type触发对应的Siebel服务方法。入参为对应的会员号；
	 * 通过访问本地服务返回访问结果。
	 * 
	 * 如详细设计文档中提到的方法，包括：卡化、卡激活、卡解绑、卡锁定等；
	 * @param memberId
	 * @param type：指定的操作
	 * @return
	 */
	public MemberServiceResult siebelMemberService(String memberId, SiebelServiceTypeConstants type) {
		// Only registration types add an ActivationChannel element; every other type sends an
		// empty appender.
		String appender = "";
		if(SiebelServiceTypeConstants.MEMBER_REGISTERING == type 
				|| SiebelServiceTypeConstants.MEMBER_REGISTER == type){
			appender = "<ActivationChannel>Web</ActivationChannel>";
		}
		// The template receives the current date, the enum's string form, the escaped member id
		// and the appender, in that order.
		String requestXml = buildRequestSource(constant.getSiebelMemberServiceTemplate(), new Date(), type.toString(), escapeXml(memberId), appender);
		return querySiebel(webServiceTemplate, requestXml,constant.getMemberServiceSoapAction(),memberServiceExtractor) ;
	}
	
	//会员等级VIP-->VIP+ 微信绑定解绑wechat(bind/unbind) 
	public boolean bindMemberUpsert(String memberId,MemberInformationSegment segment,ConfigSegment configSegment) throws Exception {
		// A null or empty segment name falls back to "CAT_YAETSD", which is then sent as the
		// TokenID.
		String segName = segment.getSegmentName();
		if(null == segName || "".equals(segName)){
			segName = "CAT_YAETSD";
		}
		String content = String.format(siebelWechatBundleTemplate, escapeXml(memberId),escapeXml(segName));
		logger.info("bindMemberUpsert content : " + content);
		MemberUpsertResult upsertResult = siebelMemberUpsert(content);
		// Returns true as soon as Siebel confirms the bind, and no segment change is made.
		if (upsertResult.isVerifiedSiebleResult()) {
			return true;
		} else {
			// A not-found error code is raised as Exception("notfoundcard"), so no compensation
			// runs for it.
			if(notFoundErrorCode(upsertResult)){
				throw new Exception("notfoundcard");
			}
			logger.warn("Going to unbind wechat as fail to call siebelWechatBundle "
					+ upsertResult);

			// The compensating request updates the same segment and sets its end date equal to its
			// start date. It takes the member number from segment, not from memberId.
			MemberInformationSegment unbindReq = new MemberInformationSegment();
			unbindReq.setMemberNumber(segment.getMemberNumber());
			unbindReq.setBusinessType(segment.getBusinessType());
			unbindReq.setAction("UPDATE");
			unbindReq.setSegmentName(segment.getSegmentName());
			unbindReq.setSegmentStartDate(segment.getSegmentStartDate());
			unbindReq.setSegmentEndDate(segment.getSegmentStartDate());
			// The result of the compensation is ignored, and the method returns false whether or
			// not it succeeds.
			this.siebelSegmentUpsert(configSegment, unbindReq);
		}
		return false;
	}
	public boolean unbindMemberUpsert(String memberId,MemberInformationSegment segment,ConfigSegment configSegment) throws Exception {
		// Sends an empty TokenID element for the member.
		MemberUpsertResult upsertResult = siebelMemberUpsert(String.format(siebelWechatUnbundleTemplate, escapeXml(memberId)));
		if (upsertResult.isVerifiedSiebleResult()) {
			return true;
		} else {
			if(notFoundErrorCode(upsertResult)){
				throw new Exception("notfoundcard");
			}
			logger.warn("Going to bind wechat as fail to call siebelWechatUnbundle "
					+ upsertResult);
			
			// The compensating request re-creates the segment with the original start date and an
			// empty end date.
			MemberInformationSegment bindReq = new MemberInformationSegment();
			bindReq.setMemberNumber(segment.getMemberNumber());
			bindReq.setBusinessType(segment.getBusinessType());
			bindReq.setAction("CREATE");
			bindReq.setSegmentName(segment.getSegmentName());
			bindReq.setSegmentStartDate(segment.getSegmentStartDate());
			bindReq.setSegmentEndDate("");
			this.siebelSegmentUpsert(configSegment, bindReq);
		}
		return false;
	}
	public boolean vipplusMemberUpsert(String memberId,MemberInformationSegment segment) throws Exception {
		// The segment end date is sent as LastTierChgDate, and the member class is fixed to "VIP+"
		// by the template.
		String content = String.format(siebelVIPPLUSTemplate, escapeXml(memberId), escapeXml(segment.getSegmentEndDate()));
		logger.info("vipplusMemberUpsert content : " + content);
		MemberUpsertResult upsertResult = siebelMemberUpsert(content);
		logger.info("vipplusMemberUpsert upsertResult : " + JSONObject.toJSONString(upsertResult));
		if (upsertResult.isVerifiedSiebleResult()) {
			return true;
		} else {
			// Same not-found rule as bind and unbind; any other failure only returns false.
			if(notFoundErrorCode(upsertResult)){
				throw new Exception("notfoundcard");
			}
			//升级VIP+不进行回滚操作
			return false;
		}
	}

	/**
	 * 会员分群更新
	 * @param configSegment
	 * @param segment
	 * @return
	 */
	public MemberServiceResult siebelSegmentUpsert(ConfigSegment configSegment, MemberInformationSegment segment){
		// The arguments must follow the placeholder order of the segment upsert template. Only the
		// member number is escaped.
		String requestXml = buildRequestSource(constant.getSiebelSegmentUpsertTemplate(), new Date(),
				                  segment.getAction(),escapeXml(segment.getMemberNumber()),configSegment.getType(),
				                  configSegment.getTypeName(),segment.getSegmentName(),
				                  segment.getSegmentStartDate(),segment.getSegmentEndDate(),
				                  configSegment.getSegmentNo()
		                          );
		// The segment upsert response is read with the member service extractor, so it returns
		// MemberServiceResult.
		return querySiebel(webServiceTemplate, requestXml,constant.getSiebelSegmentUpsertSoapAction(),memberServiceExtractor) ;
	}

	/**
	 * 会员账户信息更新
	 * @param configAccount
	 * @param memberAccount
	 * @return
	 */
	public MemberServiceResult siebelAccountUpsert(ConfigAccount configAccount, MemberInformationAccount memberAccount){
		// The arguments must follow the placeholder order of the account upsert template: member
		// number, then the campaign, offer and enrollment values from configAccount.
		String requestXml = buildRequestSource(constant.getSpcAccountUpsertTemplate(), new Date(),
				                 escapeXml(memberAccount.getMemberNumber()),configAccount.getCampaignId(),
				                 configAccount.getOfferId(),configAccount.getOfferNumber(),
				                 configAccount.getOfferType(),configAccount.getMmp(),
				                 configAccount.getEnrollment()
		                        );
		return querySiebel(webServiceTemplate, requestXml,constant.getSpcAccountUpsertSoapAction(),memberServiceExtractor) ;
	}

	/**
	 * 修改卡状态
	 * @param memberId
	 * @param type
	 * @return
	 * @throws Exception
	 */
	public MemberServiceResult activeCardStatus(String memberId, SiebelServiceTypeConstants type) throws Exception {
		logger.info("memberId["+memberId+"] is going to update card status: {}", memberId,type);
		// Delegates straight to siebelMemberService, so the same registration rule for
		// ActivationChannel applies.
		return siebelMemberService(memberId, type);
	}

	
	//更新/创建会员档案
	public MemberUpsertResult siebelMemberUpsert(MemberActivationReq req) {
		// The request is turned into escaped content with null elements blanked, then wrapped like
		// any other upsert fragment.
		String content = this.buildUpdateProfileContent(req);
		return this.siebelMemberUpsert(content);
	}
	
	//更新/创建会员档案
	public MemberUpsertResult siebelMemberUpsert(String content) {
		// Both profile updates and the WeChat/VIP+ fragments go through this call, with the same
		// template and SOAP action.
		String requestXml = buildRequestSource(constant.getSiebelMemberUpsertTemplate(), new Date(),content);
		return querySiebel(webServiceTemplate, requestXml,constant.getMemberUpsertSoapAction(),memberUpsertExtractor);
	}
	
	//会员挂失
	public MemberServiceResult siebelToLost(SysMemberReq sysMemberReq) {
		// Uses the generic member service template with CARD_LOST and an empty appender, which is
		// the same shape siebelMemberService builds for types other than registration.
		String requestXml = buildRequestSource(constant.getSiebelMemberServiceTemplate(), new Date(),
				                 SiebelServiceTypeConstants.CARD_LOST, escapeXml(sysMemberReq.getMemberNumber()), "");
		return querySiebel(webServiceTemplate, requestXml,constant.getMemberServiceSoapAction(),memberServiceExtractor);
	}
	
	//合并会员
	public MemberServiceResult siebelToMerge(MemberMergeReq req) {
		// The source member number comes before the destination, in the order the merge template
		// expects.
		String requestXml = buildRequestSource(constant.getSiebelMemberMergeTemplate(), new Date(),
				                 escapeXml(req.getSrcMemberNumber()), escapeXml(req.getDestMemberNumber()));
		return querySiebel(webServiceTemplate, requestXml,constant.getSiebelMemberMergeSoapAction(),memberServiceExtractor);
	}
}
