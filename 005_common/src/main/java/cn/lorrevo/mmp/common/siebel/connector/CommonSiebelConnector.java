/*
 * Sends a SOAP request given as an XML string through a WebServiceTemplate, retrying on failure,
 * and hands the raw response text to an XmlExtractor that turns it into a typed result. Subclasses
 * own the template and set it up in initSiebelUri; they build request text with buildRequestSource
 * and call querySiebel, which goes through publicQuerySiebel to getResponseXml. Any exception on
 * that path, whether in sending or in extraction, reaches callers of querySiebel as a WsbException
 * carrying INTERNAL_ERROR_RESULT. exceptionCounter is static, so all subclasses share one count of
 * calls that used up their retries.
 */
package cn.lorrevo.mmp.common.siebel.connector;

import cn.lorrevo.mmp.common.siebel.constant.SiebelTemplateConstants;
import cn.lorrevo.mmp.common.siebel.constant.enum_helper.ErrorCode;
import cn.lorrevo.mmp.common.siebel.constant.enum_helper.ResultStatus;
import cn.lorrevo.mmp.common.siebel.exception.WsbException;
import cn.lorrevo.mmp.common.siebel.model.web.Responder;
import cn.lorrevo.mmp.common.siebel.model.web.siebel.CheckableSiebelResult;
import cn.lorrevo.mmp.common.siebel.util.DefaultTimeoutHttpUrlConnectionManager;
import cn.lorrevo.mmp.common.siebel.util.extractor.XmlExtractor;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.concurrent.atomic.AtomicInteger;

import javax.xml.transform.Source;
import javax.xml.transform.TransformerException;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.StopWatch;
import org.springframework.ws.WebServiceMessage;
import org.springframework.ws.client.core.WebServiceMessageCallback;
import org.springframework.ws.client.core.WebServiceTemplate;
import org.springframework.ws.soap.SoapMessage;

public abstract class CommonSiebelConnector {

    @Autowired
    protected SiebelTemplateConstants constant;
    /**
     * Incremented once for each getResponseXml call whose attempts all fail; no code here resets
     * it.
     */
    public static final AtomicInteger exceptionCounter = new AtomicInteger(0);
    protected final static Logger logger = LoggerFactory.getLogger("siebellog");
    private final static Logger loggerPerformance = LoggerFactory.getLogger("performance");

    /**
     * One shared instance is attached to every WsbException thrown here.
     */
    public static final Responder INTERNAL_ERROR_RESULT = new Responder(false, ErrorCode.SERVICE_INTERNAL_ERROR.value,
            ResultStatus.NA.value);

    /**
     * Subclasses set their template's default URI and message sender here; getResponseXml reads
     * that URI for logging before each attempt.
     */
    public abstract void initSiebelUri();

    final DefaultTimeoutHttpUrlConnectionManager connectionManager = new DefaultTimeoutHttpUrlConnectionManager();

    /**
     * Logs the request, then logs any exception from publicQuerySiebel, including extractor
     * failures, and rethrows it as a fresh WsbException.
     */
    protected <T> T querySiebel(WebServiceTemplate webServiceTemplate, final String xml,
                                final String soapAction, XmlExtractor<T> xmlExtractor) {
        int counter = 0;
        logger.info("querySiebel requestXml : " + xml);
        try {
            return publicQuerySiebel(webServiceTemplate, xml, soapAction, xmlExtractor);
        } catch (Exception e) {
            logger.error("Query connector fail - soapAction : " + soapAction + ", time: " + counter, e);
            throw new WsbException(INTERNAL_ERROR_RESULT, "Siebel Exception");
        }

    }

    /**
     * Returns the raw response text with no extraction; a failure surfaces as the WsbException
     * from getResponseXml without the extra wrapping that querySiebel adds.
     */
    @Transactional(readOnly = true, timeout = 30, propagation = Propagation.REQUIRES_NEW)
    public String publicQuerySiebelXML(WebServiceTemplate webServiceTemplate, final String xml,
                                       final String soapAction) {
        String responseXml = getResponseXml(webServiceTemplate, xml, soapAction);

        return responseXml;
    }

    @Transactional(readOnly = true, timeout = 30, propagation = Propagation.REQUIRES_NEW)
    public <T> T publicQuerySiebel(WebServiceTemplate webServiceTemplate, final String xml,
                                   final String soapAction, XmlExtractor<T> xmlExtractor) {
        logger.info("Siebel Request xml: {}", xml);

        String responseXml = getResponseXml(webServiceTemplate, xml, soapAction);

        return xmlExtractor.extractData(responseXml);
    }

    /**
     * Sends xml until one attempt succeeds or the retries run out, timing the whole call with a
     * StopWatch for the performance log.
     */
    private String getResponseXml(WebServiceTemplate webServiceTemplate, final String xml, final String soapAction) {
        String responseXml = null;
        StopWatch stopWatch = new StopWatch(soapAction);
        stopWatch.start();
        int counter = 0;
        boolean resultFlag = false;// 记录是否调用成功的标记
        long startTime = System.currentTimeMillis();
        StringWriter writer = null;
        try {

            // Trace with getSiebelErrorRetry() = 2: failures leave counter at 1, 2 and 3, and the
            // fourth failure sees 3 > 2 and breaks, so a call makes at most retry + 2 attempts,
            // with no delay between them; with 0 it makes two.
            while (true) {
                // A fresh writer for each attempt keeps a failed attempt's partial output out of
                // the next attempt's result.
                writer = new StringWriter();
                try {
                    Source source = new StreamSource(new StringReader(xml));
                    String uri = webServiceTemplate.getDefaultUri();
                    logger.info("getResponseXml siebelErrorRetry[" + constant.getSiebelErrorRetry() + "] " +
                            "getResponseXml url is " + uri);

                    // The callback sets the given soapAction on each outgoing SOAP message before
                    // it is sent.
                    webServiceTemplate.sendSourceAndReceiveToResult(source, new WebServiceMessageCallback() {
                        @Override
                        public void doWithMessage(WebServiceMessage message) throws IOException, TransformerException {
                            ((SoapMessage) message).setSoapAction(soapAction);
                        }
                    }, new StreamResult(writer));
                    resultFlag = true;// 只要能执行到这里就记录成功的标记
                    break;
                } catch (Exception e) {
                    logger.error("Got connector exception - retry times: {}", counter, e);
                    if (counter++ > constant.getSiebelErrorRetry()) {
                        break;
                    }
                }
            }
        } finally {
            long ms = System.currentTimeMillis() - startTime;
            logger.info("getResponseXml total s=" + ms / 1000 + " ms=" + ms);
        }
        stopWatch.stop();
        loggerPerformance.info(stopWatch.shortSummary());
        // After total failure the writer still holds the last attempt's output, which is logged
        // before the exception below.
        if (null != writer) {
            responseXml = writer.toString();

            // Unescaping entities and removing line separators apply only to this log line; the
            // returned responseXml is left unchanged.
            logger.info("Siebel response xml: {}", responseXml.replace("&lt;", "<").replace("&gt;", ">").replace(System.getProperty("line.separator"), ""));
        }

        if (!resultFlag) {
            exceptionCounter.incrementAndGet();
            throw new WsbException(INTERNAL_ERROR_RESULT, "Siebel Exception");
        }

        return responseXml;
    }

    /**
     * String.format inserts the arguments exactly as given, so callers escape any value that may
     * contain XML markup, and the argument order must match the template's placeholders.
     */
    protected String buildRequestSource(String requestTemplate, Object... objects) {
        return String.format(requestTemplate, objects);
    }

    /**
     * Logs both codes at error level on every call, then decides whether the result means the card
     * or customer is missing.
     */
    public boolean notFoundErrorCode(CheckableSiebelResult queryResult) {
        logger.error("notFoundErrorCode ErrorCode : " + queryResult.getErrorCode() + " --- notFoundErrorCode ResponseCode : " + queryResult.getResponseCode());
        // Since && binds tighter than ||, the responseCode branch needs both SBL-BPR-00120 and
        // SBL-BPR-00169 to be present. For example, errorCode "Customer doesn't exist" matches the
        // substring test, while a null errorCode with a responseCode holding only 00120 returns
        // false.
        return "Cardnotfound".equals(queryResult.getErrorCode()) ||
                "Card not found".equals(queryResult.getErrorCode()) ||
                null != queryResult.getErrorCode() && (-1 != queryResult.getErrorCode().indexOf("Card not found")
                || -1 != queryResult.getErrorCode().indexOf("Customer doesn")
                || -1 != queryResult.getErrorCode().indexOf("does not exist in business component")) ||
                null != queryResult.getResponseCode() && -1 != queryResult.getResponseCode().indexOf("SBL-BPR-00120")
                        && -1 != queryResult.getResponseCode().indexOf("SBL-BPR-00169");
    }
}
