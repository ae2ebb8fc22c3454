/*
 * Builds Siebel SOAP requests for member, loyalty, points and transaction operations and sends
 * them along the inherited querySiebel path. Each public method fills a template from the injected
 * constant with the current date, or a given business date, plus its arguments, then pairs it with
 * that operation's SOAP action and an extractor. The single WebServiceTemplate gets its URI and a
 * timeout-aware message sender in initSiebelUri after construction, so calls depend on that setup
 * having run.
 */
package cn.lorrevo.mmp.common.siebel.connector;

import cn.lorrevo.mmp.common.siebel.config.SiebelConfig;
import cn.lorrevo.mmp.common.siebel.constant.SiebelServiceTypeConstants;
import cn.lorrevo.mmp.common.siebel.model.TransactionQueryResult;
import cn.lorrevo.mmp.common.siebel.model.web.siebel.MemberServiceResult;
import cn.lorrevo.mmp.common.siebel.model.web.siebel.MemberUpsertResult;
import cn.lorrevo.mmp.common.siebel.model.web.siebel.POSInboundLoyaltyResult;
import cn.lorrevo.mmp.common.siebel.model.web.siebel.SendBindCardMsgResult;
import cn.lorrevo.mmp.common.siebel.model.web.siebel.TransferPointsQueryResult;
import cn.lorrevo.mmp.common.siebel.util.DefaultTimeoutHttpUrlConnectionManager;
import cn.lorrevo.mmp.common.siebel.util.extractor.MemberServiceExtractor;
import cn.lorrevo.mmp.common.siebel.util.extractor.MemberUpsertExtractor;
import cn.lorrevo.mmp.common.siebel.util.extractor.POSInboundLoyaltyExtractor;
import cn.lorrevo.mmp.common.siebel.util.extractor.SendBindCardMsgExtractor;
import cn.lorrevo.mmp.common.siebel.util.extractor.TransactionQueryExtractor;
import cn.lorrevo.mmp.common.siebel.util.extractor.TransferPointsExtractor;

import java.util.Date;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.ws.client.core.WebServiceTemplate;

@Component
public class SiebelCNConnector extends CommonSiebelConnector {

    /**
     * Extractors are static, so every call on every instance shares the same ones.
     */
    private static final POSInboundLoyaltyExtractor posInboundLoyaltyExtractor = new POSInboundLoyaltyExtractor();
    private static final MemberUpsertExtractor memberUpsertExtractor = new MemberUpsertExtractor();

    private static final MemberServiceExtractor memberServiceExtractor = new MemberServiceExtractor();

    private static final TransactionQueryExtractor transactionQueryExtractor = new TransactionQueryExtractor();
    private static final SendBindCardMsgExtractor sendBindCardMsgExtractor = new SendBindCardMsgExtractor();
    private static final TransferPointsExtractor transferPointsExtractor = new TransferPointsExtractor();

    private final SiebelConfig siebelConfig;

    @Autowired
    public SiebelCNConnector(SiebelConfig siebelConfig) {
        this.siebelConfig = siebelConfig;
    }

    /**
     * Created with the object; it has no URI until initSiebelUri runs.
     */
    private WebServiceTemplate webServiceTemplate = new WebServiceTemplate();

    /**
     * Runs after constructor injection, so siebelConfig is already set when the URI is read.
     */
    @Override
    @PostConstruct
    public void initSiebelUri() {
        String uri = this.siebelConfig.getSiebelSoapURI();
        logger.info("initSiebelUri url is " + uri);
        webServiceTemplate.setDefaultUri(uri);
        // 调用wsdl超时设定
        int readTimeout = 30000;
        // Both timeouts are fixed here at 30000 and do not use the values SiebelCommonConfig
        // provides.
        int connectionTimeout = 30000;
        DefaultTimeoutHttpUrlConnectionManager timeoutConnectionManager = new DefaultTimeoutHttpUrlConnectionManager(readTimeout, connectionTimeout);
        webServiceTemplate.setMessageSender(timeoutConnectionManager);
    }

    public MemberServiceResult siebelMemberService(String memberId, SiebelServiceTypeConstants type) {
        // Only the two registration types add the web activation channel element; every other type
        // fills that placeholder with an empty string.
        String appender = SiebelServiceTypeConstants.MEMBER_REGISTERING == type ||
                SiebelServiceTypeConstants.MEMBER_REGISTER == type ? "<ActivationChannel>Web</ActivationChannel>" : "";
        // The argument order of date, type, member id and appender must match the template's
        // placeholders; the appender is not escaped because it is already XML.
        String requestXml = buildRequestSource(constant.getSiebelMemberServiceTemplate(), new Date(),
                type.toString(), escapeXml(memberId), appender);
        return querySiebel(webServiceTemplate, requestXml, constant.getMemberServiceSoapAction(), memberServiceExtractor);
    }


    public POSInboundLoyaltyResult posInboundLoyalty(String memberId) {
        // Defaults the store, POS and transaction ids to "1", and the business date to now.
        return posInboundLoyalty(memberId, "1", "1", "1");
    }

    public SendBindCardMsgResult siebelSendBindCardMsg(String content) {
        // content goes in unescaped, so any markup in it becomes part of the request; this reuses
        // the member upsert template and action but parses the reply with the bind-card extractor.
        String requestXml = buildRequestSource(constant.getSiebelMemberUpsertTemplate(), new Date(), content);
        return querySiebel(webServiceTemplate, requestXml, constant.getMemberUpsertSoapAction(), sendBindCardMsgExtractor);
    }
    public TransferPointsQueryResult siebelTransferPoints(String content) {
        // content is inserted into the transfer points template as is, without escaping.
        String requestXml = buildRequestSource(constant.getSiebelTransferPointsTemplate(), new Date(), content);
        return querySiebel(webServiceTemplate, requestXml, constant.getTransferPointsSoapAction(), transferPointsExtractor);
    }

    public POSInboundLoyaltyResult posInboundLoyalty(String memberId, String storeId, String posId, String transId) {
        return posInboundLoyalty(memberId, storeId, posId, transId, new Date());
    }

    public POSInboundLoyaltyResult posInboundLoyalty(String memberId, String storeId, String posId, String transId, Date businessDate) {
        String requestXml = buildRequestSource(constant.getPosInboundLoyaltyTemplate(), businessDate, escapeXml(memberId),
                escapeXml(storeId), escapeXml(posId), escapeXml(transId));
        return querySiebel(webServiceTemplate, requestXml, constant.getPosInboundLoyaltySoapAction(), posInboundLoyaltyExtractor);
    }

    public MemberUpsertResult siebelTransactionUpsert(String content) {
        // The response here is parsed with the member upsert extractor.
        String requestXml = buildRequestSource(constant.getSiebelTransactionUpsertTemplate(), new Date(), content);
        return querySiebel(webServiceTemplate, requestXml, constant.getTransactionUpsertSoapAction(), memberUpsertExtractor);
    }

    public TransactionQueryResult siebelTransactionQuery(String memberId, String startDate, String endDate) {
        // The start and end dates are escaped and passed through as given strings; no date parsing
        // happens here.
        String requestXml = buildRequestSource(constant.getSiebelTransactionQueryTemplate(), new Date(), escapeXml(memberId),
                escapeXml(startDate), escapeXml(endDate));
        return querySiebel(webServiceTemplate, requestXml, constant.getTransactionQuerySoapAction(), transactionQueryExtractor);
    }

    /**
     * The ampersand is replaced first so the entities added after it are not escaped again: a<b&c
     * becomes a&lt;b&amp;c. null stays null, which String.format then writes as the text null.
     */
    private static String escapeXml(String value) {
        if (value == null) {
            return null;
        }
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&apos;");
    }
}
