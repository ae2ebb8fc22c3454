package cn.lorrevo.mmp.common.siebel.util.extractor;

import cn.lorrevo.mmp.common.siebel.model.web.siebel.MemberUpsertResult;

/**
 * Reads a member upsert reply where the tags arrive entity-escaped, so patterns match on "&lt;"
 * and "&gt;" rather than angle brackets.
 */
public class ToInactiveStatusExtractor extends XmlExtractor<MemberUpsertResult> {
    private final String extractTemplate = "&lt;%s&gt;(.*?)&lt;/%s&gt;";

    @Override
    public MemberUpsertResult extractData(String xml) {
        MemberUpsertResult result =  new MemberUpsertResult();
        result.setErrorCode(extract(xml, "Code"));
        result.setResponseCode(extract(xml, "Responsecode"));
        return result;
    }

    @Override
    String extract(String rawData, String node) {
        String pattern = String.format(extractTemplate , node, node);
        // All whitespace is stripped first so a value split across lines still matches; this also
        // removes spaces inside the value itself.
        return extractWith(pattern, rawData.replaceAll("\r|\n|\\s", ""));
    }

}
