package cn.lorrevo.mmp.common.siebel.model.web.siebel;

import cn.lorrevo.mmp.common.siebel.model.crm.CardFullVO;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * The Parsed Model for Siebel cards query results.
 */
@Data
public class CardsQueryResult extends CheckableSiebelResult {

    private String errorCode;

    private String responseCode;

    /**
     * Starts empty, so a reply without cards gives an empty list, not null.
     */
    private List<CardFullVO> cardVOS = new ArrayList<>();
}
