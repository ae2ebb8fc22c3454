package cn.lorrevo.mmp.common.siebel.model.web.siebel;

import lombok.Data;

/**
 * The Parsed Model for Siebel member upsert, transaction upsert and inactive-status results.
 */
@Data
public class MemberUpsertResult extends CheckableSiebelResult {

    /**
     * Codes are kept as the text read from the reply.
     */
    private String errorCode;

    private String responseCode;
}
