/*
 * Base for parsed Siebel replies: subclasses supply the Code and Responsecode strings, and the
 * checks below compare them with fixed success values.
 */
package cn.lorrevo.mmp.common.siebel.model.web.siebel;

import org.apache.commons.lang3.StringUtils;

public abstract class CheckableSiebelResult {

    // check siebel result is success or not
    public abstract String getErrorCode();

    public abstract String getResponseCode();

    public boolean isVerifiedSiebleResult() {
        // Passes only for error code "successful" in any case with response code exactly "00";
        // "SUCCESS" with "00" fails here but passes the next check.
        return StringUtils.equalsIgnoreCase(getErrorCode(), "successful") && StringUtils.equals(getResponseCode(), "00");
    }

    public boolean isVerifiedSiebleSuccessResult() {
        return StringUtils.equalsIgnoreCase(getErrorCode(), "SUCCESS") && StringUtils.equals(getResponseCode(), "00");
    }

    public boolean isSuccessResponseCode(){
        if ("00".equals(getResponseCode())) {
            return true;
        }
        return false;
    }

}
