/*
 * Exchanges POS loyalty messages with Siebel through a separate message URI, with 60-second
 * timeouts. posInboundLoyaltyXML returns the raw response XML, while posInboundLoyalty parses the
 * response into a POSInboundLoyaltyResult. siebelTransactionUpsertMsg builds a type-3 loyalty
 * message that lists per-account earn and redeem values. It splices this message into the template
 * at the {PrivateDataParams} marker and sends it. The shared webServiceTemplate must be set up by
 * initSiebelUri before any call.
 */
package cn.lorrevo.mmp.common.siebel.connector;

import cn.lorrevo.mmp.common.siebel.config.SiebelConfig;
import cn.lorrevo.mmp.common.siebel.model.Account;
import cn.lorrevo.mmp.common.siebel.model.web.siebel.POSInboundLoyaltyResult;
import cn.lorrevo.mmp.common.siebel.util.DefaultTimeoutHttpUrlConnectionManager;
import cn.lorrevo.mmp.common.siebel.util.extractor.POSInboundLoyaltyExtractor;
import cn.lorrevo.mmp.common.siebel.util.extractor.POSInboundLoyaltyMsg3Extractor;

import java.util.Date;
import java.util.List;

import javax.annotation.PostConstruct;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.ws.client.core.WebServiceTemplate;

/**
 * METHOD 消息服务--验证POS 返回POS的交易结果
 */
@Component
public class SiebelCNMsgConnector extends CommonSiebelConnector {
	/**
	 * Parses the results of posInboundLoyalty.
	 */
	private static final POSInboundLoyaltyExtractor posInboundLoyaltyExtractor = new POSInboundLoyaltyExtractor();

	/**
	 * Despite its name, parses the responses of the type-3 transaction upsert.
	 */
	private static final POSInboundLoyaltyMsg3Extractor memberUpsertExtractor = new POSInboundLoyaltyMsg3Extractor();

	private final SiebelConfig siebelConfig;
	
	@Autowired
	public SiebelCNMsgConnector(SiebelConfig siebelConfig) {
		this.siebelConfig = siebelConfig;
	}

	private WebServiceTemplate webServiceTemplate = new WebServiceTemplate();

	@Override
	@PostConstruct
	public void initSiebelUri(){
		// Reads the message URI, which is separate from the URI the member connectors use.
		String uri = siebelConfig.getSiebelSoapMsgURI();
		logger.info("initSiebelUri url is " + uri);
		webServiceTemplate.setDefaultUri(uri);
		// 1000*60 gives 60,000 ms for both the read and connect timeouts.
		int readTimeout = 1000*60;//60s
		int connectionTimeout = 1000*60;//60s
		DefaultTimeoutHttpUrlConnectionManager connectionManager2 = new DefaultTimeoutHttpUrlConnectionManager(readTimeout,connectionTimeout);
		webServiceTemplate.setMessageSender(connectionManager2);
	}

	/**
	 * 返回Siebel XML 结果
	 * @param memberId
	 * @return
	 */
	public String posInboundLoyaltyXML(String memberId){
		// Sends "1" as the store, POS and transaction ids with the current date. It returns the
		// response as raw XML through publicQuerySiebelXML, with no extractor.
		String requestXml = buildRequestSource(constant.getPosInboundLoyaltyTemplate(),new Date(),escapeXml(memberId),"1","1","1");
		return  publicQuerySiebelXML(webServiceTemplate, requestXml, constant.getPosInboundLoyaltySoapAction());
	}

	
	public POSInboundLoyaltyResult posInboundLoyalty(String memberId, String storeId,String posId, String transId, Date businessDate) {
		// The caller's business date goes where the other calls pass new Date(), and all four ids
		// are escaped.
		String requestXml = buildRequestSource(constant.getPosInboundLoyaltyTemplate(), businessDate, escapeXml(memberId), escapeXml(storeId), escapeXml(posId), escapeXml(transId));
		return querySiebel(webServiceTemplate, requestXml,constant.getPosInboundLoyaltySoapAction(),posInboundLoyaltyExtractor);
	}
	
	
	/**
	 * 交易信息插入Siebel
	 * @param memberId
	 * @param storeId
	 * @param posId
	 * @param transId
	 * @param businessDate
	 * @param accounts
	 * @return
	 */
	public POSInboundLoyaltyResult siebelTransactionUpsertMsg(String memberId, String storeId,String posId, String transId, String businessDate,List<Account> accounts) {
		return this.siebelTransactionUpsertMsg(memberId, storeId, posId, transId, businessDate, accounts,null);
	}

	public POSInboundLoyaltyResult siebelTransactionUpsertMsg(String memberId, String storeId,String posId, String transId, String businessDate,List<Account> accounts, String txnNumber) {
		// A null or empty account list returns null without contacting Siebel.
		if(null == accounts || accounts.size() <= 0 )
			return null;
		if(StringUtils.isBlank(txnNumber)){
			// The fallback is the current epoch milliseconds followed by a five-digit random
			// number: (random*9+1)*10000 falls in [10000, 100000) and is cast to 10000–99999.
			txnNumber = String.valueOf(new Date().getTime()) + (int)((Math.random() * 9 + 1) * 10000);
		}
		// This template gets only the member id and no date. The message body is added afterwards
		// by text replacement.
		String requestXml = buildRequestSource(constant.getMsg3SiebelTransactionUpsertTemplate(),escapeXml(memberId));
		StringBuffer  sb = new StringBuffer();
		sb.append("<LoyaltyMessageNumber3>");
		sb.append("<Customer MsgType=\"3\" StoreID=\"" + escapeXml(storeId)+ "\" PosID=\""+escapeXml(posId)+"\" TransID=\""+escapeXml(transId)+"\" BusinessDate=\""+escapeXml(businessDate)+"\">");
		// CardID is "991" followed by the member id, e.g. member 123456 gives "991123456".
		sb.append("<LoyaltyInfo CardID=\"991"+escapeXml(memberId)+"\"><Accounts>");
		List<Account> accs = accounts;
		for(int i=0;i<accs.size();i++){
			Account ac = accs.get(i);
			// One self-closing Acc element per account. A null field is concatenated as the text
			// "null", because no >null< blanking is done here.
			sb.append("<Acc ID=\""+escapeXml(ac.getAccId())+"\" EarnValue=\""+escapeXml(ac.getEarnValue())+"\" RdmValue=\""+escapeXml(ac.getRdmValue())+"\"/>");
		}
		sb.append("</Accounts></LoyaltyInfo></Customer></LoyaltyMessageNumber3>");
		
		String privateDataParamsXml = sb.toString();
		// If the template has no {PrivateDataParams} marker, the request is sent without the
		// account message.
		requestXml = requestXml.replace("{PrivateDataParams}", privateDataParamsXml);
		
		// txnNumber is used only to label this log line.
		logger.info("siebelTransactionUpsertMsg txnNumber["+txnNumber+"] log ... requestXml is : " + requestXml);
		return querySiebel(webServiceTemplate, requestXml,constant.getPosInboundLoyaltySoapAction(),memberUpsertExtractor);
	}

	/**
	 * Null is returned as null; every other value becomes its String.valueOf text with &, <, >, "
	 * and ' replaced by entities.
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
	
}
