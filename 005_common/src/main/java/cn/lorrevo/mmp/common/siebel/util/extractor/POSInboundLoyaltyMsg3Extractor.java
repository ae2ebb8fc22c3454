/*
 * Parses only the ResponseCode of the reply, with the same pattern as POSInboundLoyaltyExtractor;
 * segments and accounts stay empty and errorCode stays null.
 */
package cn.lorrevo.mmp.common.siebel.util.extractor;

import cn.lorrevo.mmp.common.siebel.model.web.siebel.POSInboundLoyaltyResult;

public class POSInboundLoyaltyMsg3Extractor extends XmlExtractor<POSInboundLoyaltyResult>{
    private static final String responseCodePattern = "ResponseCode>(.*?)</ns:ResponseCode";

    @Override
    public POSInboundLoyaltyResult extractData(String xml) {
        POSInboundLoyaltyResult loyaltyResult = new POSInboundLoyaltyResult();
        loyaltyResult.setResponseCode(extractWith(responseCodePattern, xml));
        return loyaltyResult;
    }
}
