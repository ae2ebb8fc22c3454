/*
 * Extends Profile with a parsed card status; the setter returns this so it can be chained.
 */
package cn.lorrevo.mmp.common.siebel.model.web.siebel;

import cn.lorrevo.mmp.common.siebel.model.Profile;
import cn.lorrevo.mmp.common.siebel.model.internal.CardStatus;

/**
 * @description The Parsed Model for Siebel member/query result
 */

public class MemberQueryResult extends Profile {
    private CardStatus cardStatus;

    public CardStatus getCardStatus() {
        return cardStatus;
    }

    public  MemberQueryResult setCardStatus(CardStatus cardStatus) {
        this.cardStatus = cardStatus;
        return this;
    }
}
