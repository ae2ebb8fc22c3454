package cn.lorrevo.mmp.common.siebel.model.web.siebel;

import java.util.List;

import lombok.Data;

/**
 * The Parsed Model for Siebel member service (and segment, account, merge) results.
 */
@Data
public class MemberServiceResult extends CheckableSiebelResult {

    /**
     * Has no default, so it stays null when nothing sets it.
     */
    private List<String> memberIds;

    private String initialPassword;

    private String errorCode;

    private String responseCode;
}
