/*
 * Holds a parsed posInboundLoyalty reply: the two status codes used by the inherited checks plus
 * segment and account lists. Extractors create it empty and add to the lists through the getters,
 * which is why both lists start as empty ArrayLists.
 */
package cn.lorrevo.mmp.common.siebel.model.web.siebel;

import cn.lorrevo.mmp.common.siebel.model.internal.PosQueryAccount;
import cn.lorrevo.mmp.common.siebel.model.internal.PosQuerySegment;

import java.util.ArrayList;
import java.util.List;

/**
 * @apiNote The Parsed Model for Siebel posInboundLoyalty result. apply to all message
 */

public class POSInboundLoyaltyResult extends CheckableSiebelResult {

    /**
     * Neither POS extractor sets this, so it stays null and isVerifiedSiebleResult is false for
     * their results, while isSuccessResponseCode still works.
     */
    private String errorCode;

    private String responseCode;
    /**
     * The setters replace a list outright, so code still holding the old list from a getter won't
     * see later additions.
     */
    private List<PosQueryAccount> accounts = new ArrayList<>();
    private List<PosQuerySegment> segments = new ArrayList<>();


    @Override
    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public List<PosQueryAccount> getAccounts() {
        return accounts;
    }

    public void setAccounts(List<PosQueryAccount> accounts) {
        this.accounts = accounts;
    }

    public List<PosQuerySegment> getSegments() {
        return segments;
    }

    public void setSegments(List<PosQuerySegment> segments) {
        this.segments = segments;
    }

    @Override
    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }
}
