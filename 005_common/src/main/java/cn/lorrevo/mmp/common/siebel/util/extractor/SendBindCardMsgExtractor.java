package cn.lorrevo.mmp.common.siebel.util.extractor;

import cn.lorrevo.mmp.common.siebel.model.web.siebel.SendBindCardMsgResult;

public class SendBindCardMsgExtractor extends XmlExtractor<SendBindCardMsgResult> {
    /**
     * This matches tags written as &lt; and &gt;, since here the reply holds the inner XML as
     * escaped text; [\s\S] lets a value span line breaks.
     */
    private final String extractTemplate = "&lt;%s&gt;([\\s\\S]*?)&lt;/%s&gt;";

    @Override
    public SendBindCardMsgResult extractData(String xml) {
        SendBindCardMsgResult result = new SendBindCardMsgResult();
        result.setErrorCode(extract(xml, "Code"));
        result.setResponseCode(extract(xml, "Responsecode"));
        return result;
    }

    /**
     * This override applies to this class only, so Code and Responsecode are read from the escaped
     * body.
     */
    @Override
    String extract(String rawData, String node) {
        String pattern = String.format(extractTemplate, node, node);
        return extractWith(pattern, rawData);
    }


}
