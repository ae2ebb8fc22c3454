/*
 * Plain holder for a bind-card message reply's Code and Responsecode, tested through the inherited
 * success checks; SendBindCardMsgExtractor fills it through the setters.
 */
package cn.lorrevo.mmp.common.siebel.model.web.siebel;

public class SendBindCardMsgResult extends CheckableSiebelResult {

    public SendBindCardMsgResult(){}

    /**
     * Prints both codes, e.g. SendBindCardMsgResult{errorCode='x', responseCode='00'}, with a null
     * code shown as 'null'.
     */
    @Override
    public String toString() {
        return "SendBindCardMsgResult{" +
                "errorCode='" + errorCode + '\'' +
                ", responseCode='" + responseCode + '\'' +
                '}';
    }

    @Override
    public String getErrorCode() {
        return errorCode;
    }

    @Override
    public String getResponseCode() {
        return responseCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    private String errorCode;

    private String responseCode;


}
