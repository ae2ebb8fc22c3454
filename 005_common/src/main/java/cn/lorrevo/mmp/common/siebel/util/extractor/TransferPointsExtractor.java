/*
 * Reads a transfer-points reply whose tags arrive entity-escaped, taking the first match of the
 * code, response code and message nodes. The overridden pattern allows no attributes on the
 * opening tag, and a node that is not found yields null.
 */
package cn.lorrevo.mmp.common.siebel.util.extractor;

import cn.lorrevo.mmp.common.siebel.model.web.siebel.TransferPointsQueryResult;

public class TransferPointsExtractor extends XmlExtractor<TransferPointsQueryResult> {
    private final String extractTemplate = "&lt;%s&gt;(.*?)&lt;/%s&gt;";

    @Override
    public TransferPointsQueryResult extractData(String xml) {
        TransferPointsQueryResult result =  new TransferPointsQueryResult();
        result.setErrorCode(extract(xml, "Code"));
        result.setResponseCode(extract(xml, "Responsecode"));
		result.setResponseMessage(extract(xml, "ResponseMessage"));
        return result;
    }

    @Override
    String extract(String rawData, String node) {
        String pattern = String.format(extractTemplate , node, node);
        // The raw text is searched unchanged, and "." does not match line breaks by default, so a
        // value that spans lines is not found.
        return extractWith(pattern, rawData);
    }

}
