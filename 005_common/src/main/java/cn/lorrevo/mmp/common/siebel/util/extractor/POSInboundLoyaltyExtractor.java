/*
 * Parses a posInboundLoyalty reply with regular expressions instead of tag lookups, taking the
 * response code, every segment ID, and account ID and value pairs. Values are matched inside
 * attributes, e.g. Seg ID="7" gives segment "7" and Acc ID="3" Value="10" gives account ("3",
 * "10").
 */
package cn.lorrevo.mmp.common.siebel.util.extractor;

import cn.lorrevo.mmp.common.siebel.model.internal.PosQueryAccount;
import cn.lorrevo.mmp.common.siebel.model.internal.PosQuerySegment;
import cn.lorrevo.mmp.common.siebel.model.web.siebel.POSInboundLoyaltyResult;

import java.util.List;

public class POSInboundLoyaltyExtractor extends XmlExtractor<POSInboundLoyaltyResult> {
    private static final String responseCodePattern = "ResponseCode>(.*?)</ns:ResponseCode";
    private static final String segIdPattern = "Seg ID=\"(.*?)\"";
    private static final String accIdPattern = "Acc ID=\"(.*?)\" Value";
    private static final String accValuePattern = "\" Value=\"(.*?)\"";

    @Override
    public POSInboundLoyaltyResult extractData(String xml) {
        POSInboundLoyaltyResult loyaltyResult = new POSInboundLoyaltyResult();
        loyaltyResult.setResponseCode(extractWith(responseCodePattern, xml));

        List<String> segIds = extractListWith(segIdPattern, xml);
        for (String segId : segIds) {
            loyaltyResult.getSegments().add(new PosQuerySegment(segId));
        }

        List<String> accIds = extractListWith(accIdPattern, xml);
        List<String> accValues = extractListWith(accValuePattern, xml);
        // IDs and values come from two separate passes paired by position, so each Acc must carry
        // exactly one Value or the pairs shift or get throws.
        for (int i = 0; i < accIds.size(); i++) {
            loyaltyResult.getAccounts().add(new PosQueryAccount(accIds.get(i), accValues.get(i)));
        }
        return loyaltyResult;
    }
}
