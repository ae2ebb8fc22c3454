package cn.lorrevo.mmp.common.siebel.model.web.siebel;

import lombok.Data;

/**
 * The Parsed Model for Siebel transfer points results.
 */
@Data
public class TransferPointsQueryResult extends CheckableSiebelResult {

    private String errorCode;

    private String responseCode;

    /**
     * Only this result also carries a response message.
     */
    private String responseMessage;
}
