/*
 * Reads member cards by card number and marks a card's extension row as VIP+. getCard, isCardExist
 * and checkCardExist all perform the same primary-key lookup, differing only in whether they
 * return the card, a flag, or throw when it is absent. disposeVipSegment writes only the class and
 * the VIP+ end date to the extension row.
 */
package cn.lorrevo.mmp.common.base.service;

import cn.lorrevo.mmp.common.base.domain.entity.Card;
import cn.lorrevo.mmp.common.base.domain.entity.CardExtend;
import cn.lorrevo.mmp.common.base.mapper.CardExtendMapper;
import cn.lorrevo.mmp.common.base.mapper.CardMapper;
import cn.lorrevo.mmp.common.code_and_msg.CodeAndMsg;
import cn.lorrevo.mmp.common.exception.base.BaseException;

import java.util.Date;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class CardCoreService {
    private final CardMapper cardMapper;
    private final CardExtendMapper cardExtendMapper;

    public Card getCard(Long cardNo) {
        return cardMapper.selectByPrimaryKey(cardNo);
    }

    /**
     * Returns true when the primary-key lookup finds a card row.
     */
    public boolean isCardExist(Long cardNo) {
        Card card = cardMapper.selectByPrimaryKey(cardNo);
        return card != null;
    }

    public void checkCardExist(Long cardNo) {
        Card card = cardMapper.selectByPrimaryKey(cardNo);
        // A missing card is reported as an exception instead of a null result.
        if (card == null) {
            throw new BaseException(CodeAndMsg.QUERY_CARD_INFO_WRONG_PARAM_RESULT);
        }
    }

    @Transactional
    public int disposeVipSegment(Long cardNo, Date vipPlusEndDate) {
        // Only the key and the two set fields are filled, so the selective update leaves the other
        // extension columns unchanged.
        CardExtend cardExtend = new CardExtend();
        cardExtend.setCardNo(cardNo);
        cardExtend.setMemberClass("VIP+");
        cardExtend.setVipPlusEndDate(vipPlusEndDate);
        // This returns the number of rows updated, which is 0 when the card has no extension row.
        return cardExtendMapper.updateByPrimaryKeySelective(cardExtend);
    }

    public CardCoreService(CardMapper cardMapper, CardExtendMapper cardExtendMapper) {
        this.cardMapper = cardMapper;
        this.cardExtendMapper = cardExtendMapper;
    }
}
