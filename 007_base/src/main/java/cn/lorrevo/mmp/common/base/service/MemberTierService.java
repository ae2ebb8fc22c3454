/*
 * Keeps a card's membership tier and its history of changes. initCardTier creates the starting
 * BASE tier row with a one-year period and an INIT history record. memberTierConsume handles a
 * tier message: disposeTierSeg checks the stored tier against the message's current tier, writes a
 * bridging record when they differ, writes the change record, overwrites the tier row and
 * publishes the record id unless the action is KEEP. After that,
 * TransactionService.disposeConsumeAcc stores the message's consume counts, and since that call
 * joins the same transaction, a failure there also undoes the tier change.
 */
package cn.lorrevo.mmp.common.base.service;

import cn.lorrevo.mmp.common.base.domain.dto.Acount.ConsumeAccDTO;
import cn.lorrevo.mmp.common.base.domain.dto.segment.TierSegDTO;
import cn.lorrevo.mmp.common.base.domain.entity.CardTier;
import cn.lorrevo.mmp.common.base.domain.entity.CardTierRecord;
import cn.lorrevo.mmp.common.base.domain.msg.mc.McMemberTierDTO;
import cn.lorrevo.mmp.common.base.enums.OperationType;
import cn.lorrevo.mmp.common.base.enums.TierAction;
import cn.lorrevo.mmp.common.base.enums.TierInfo;
import cn.lorrevo.mmp.common.base.mapper.CardTierMapper;
import cn.lorrevo.mmp.common.base.mapper.CardTierRecordMapper;
import cn.lorrevo.mmp.common.base.rabbimq.MCProducer;
import cn.lorrevo.mmp.common.code_and_msg.CodeAndMsg;
import cn.lorrevo.mmp.common.exception.base.BaseException;
import cn.lorrevo.mmp.common.util.DateUtils;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import tk.mybatis.mapper.entity.Example;

/**
 * @description: 会员等级服务
 **/
@Service
public class MemberTierService {
    private static final Logger logger = LoggerFactory.getLogger(MemberTierService.class);
    private final CardTierMapper cardTierMapper;
    private final CardTierRecordMapper cardTierRecordMapper;
    private final TransactionService transactionService;
    private final MCProducer mcProducer;

    @Transactional(rollbackFor = Exception.class)
    public void     initCardTier            (Long cardNo, Date now) {
        CardTier cardTier = new CardTier();
        cardTier.setCardNo(cardNo);
        cardTier.setTierValue(TierInfo.BASE.getSegmentNo());
        cardTier.setTierName(TierInfo.BASE.getTierName());
        Date tierStartDate = now;
        // The period ends one year after the start, less one day, so both the start day and the
        // end day count toward the tier. The qualifying period ends on the same day as the tier.
        Date tierEndDate = DateUtils.asDate(DateUtils.asLocalDateTime(now).plusYears(1).minusDays(1));
        Date qualPeriodEndDate = tierEndDate;
        cardTier.setTierStartDate(tierStartDate);
        cardTier.setTierEndDate(tierEndDate);
        cardTier.setQualPeriodEndDate(qualPeriodEndDate);
        cardTier.setStatus(1);
        cardTier.setUpdateAt(now);
        cardTierMapper.insert(cardTier);

        CardTierRecord cardTierRecord = new CardTierRecord();
        cardTierRecord.setCardNo(cardNo);
        // The INIT record has no previous tier and no operation, since the card has no earlier
        // tier to move from.
        cardTierRecord.setPreTierValue(null);
        cardTierRecord.setPreTierName(null);
        cardTierRecord.setNextTierValue(TierInfo.BASE.getSegmentNo());
        cardTierRecord.setNextTierName(TierInfo.BASE.getTierName());
        cardTierRecord.setTierEndDate(tierEndDate);
        cardTierRecord.setTierStartDate(tierStartDate);
        cardTierRecord.setChangeType(TierAction.INIT.getActionNo());
        cardTierRecord.setOperationType(null);
        cardTierRecord.setOperationTypeName(null);
        cardTierRecord.setOperationObjectId(null);
        cardTierRecord.setCreateAt(now);
        cardTierRecordMapper.insert(cardTierRecord);
    }
    /**
     * Returns the id of the tier change record written by disposeTierSeg.
     */
    @Transactional(rollbackFor = Exception.class)
    public Long     memberTierConsume       (McMemberTierDTO mcMemberTierDTO) {
        Long cardNo = mcMemberTierDTO.getCardNo();
        Integer currentTierNo = mcMemberTierDTO.getCurrentTier();
        Integer targetTierNo = mcMemberTierDTO.getTargetTier();
        // Maps the message's segment numbers to TierInfo values; disposeTierSeg later reads
        // getSegmentNo and getTierName from them.
        TierInfo currentTier = TierInfo.getTierBySegmentNo(currentTierNo);
        TierInfo targetTier = TierInfo.getTierBySegmentNo(targetTierNo);
        String msgId = mcMemberTierDTO.getMsgId();
        Integer action = mcMemberTierDTO.getAction();
        TierAction tierAction = TierAction.getTierActionByAction(action);
        Date tierStartDate = mcMemberTierDTO.getTierStartDate();
        Date tierEndDate = mcMemberTierDTO.getTierEndDate();
        Integer transactionNum = mcMemberTierDTO.getTransactionNum();
        Integer transactionAmount = mcMemberTierDTO.getTransactionAmount();
        Date now = new Date();
        TierSegDTO tierSeg = new TierSegDTO(tierAction, currentTier, targetTier, tierStartDate, tierEndDate);
        // msgId becomes the operation object id of both the tier record and the consume record,
        // which ties both rows to the same message.
        Long cardTierRecordId = disposeTierSeg(tierSeg, cardNo, OperationType.MEMBER_TIER_CONSUME, msgId, now);

        // The consume step gets the target tier, the one the card holds after disposeTierSeg, not
        // the current one. Unboxing here needs a non-null target tier in the message.
        int tier = targetTierNo;
        ConsumeAccDTO consumeAcc = new ConsumeAccDTO(transactionNum, transactionAmount, tier);
        transactionService.disposeConsumeAcc(consumeAcc, cardNo, OperationType.MEMBER_TIER_CONSUME, msgId, now);
        return cardTierRecordId;
    }
    /**
     * Returns the id of the main change record. Example: the stored tier is 2 and the message says
     * current 1, target 3. If TierInfo.compare does not return KEEP for 2 and 1, a 2→1 record
     * under AMEND_TIER_MANUEL with the old dates is written first, then a 1→3 record with the
     * message's dates, and the row ends at tier 3.
     */
    @Transactional(rollbackFor = Exception.class)
    public Long     disposeTierSeg          (TierSegDTO tierSeg, Long cardNo, OperationType operationType, String operationObjectId, Date now) throws BaseException {
        //校验当前等级是否正确
        Example example = new Example(CardTier.class);
        example.and().andEqualTo("cardNo", cardNo);
        CardTier cardTier = cardTierMapper.selectOneByExample(example);
        if (cardTier == null) {
            // A missing tier row stops the call before any record is written, and the exception
            // rolls back the enclosing transaction.
            throw new BaseException(CodeAndMsg.MEMBER_CARD_NOT_FOUND);
        } else {
            Integer tierValue = cardTier.getTierValue();
            String tierName = cardTier.getTierName();
            Date oldTierStartDate = cardTier.getTierStartDate();
            Date oldTierEndDate = cardTier.getTierEndDate();
            TierAction tierAction = tierSeg.getTierAction();
            TierInfo currentTier = tierSeg.getCurrentTier();
            Integer preTierValue = currentTier.getSegmentNo();
            String preTierName = currentTier.getTierName();
            TierInfo targetTier = tierSeg.getTargetTier();
            Integer nextTierValue = targetTier.getSegmentNo();
            String nextTierName = targetTier.getTierName();
            Date tierStartDate = tierSeg.getTierStartDate();
            Date tierEndDate = tierSeg.getTierEndDate();

            //卡等级如果不一致，先插入过渡等级变更记录，记录为手动调整
            TierAction compareAction = TierInfo.compare(TierInfo.getTierBySegmentNo(tierValue), currentTier);
            if (compareAction != TierAction.KEEP) {
                logger.warn("MC推送等级变更初始等级: {} 和MMP目前等级: {}不一致", preTierValue, tierValue);
                //插入过渡等级变更记录
                insertCardTierRecord(cardNo, tierValue, tierName, preTierValue, preTierName, oldTierStartDate, oldTierEndDate, compareAction, OperationType.AMEND_TIER_MANUEL, null, now);
            }
            Long cardTierRecordId = insertCardTierRecord(cardNo, preTierValue, preTierName, nextTierValue, nextTierName, tierStartDate, tierEndDate, tierAction, operationType, operationObjectId, now);
            // Overwrites the loaded row after the record insert. qualPeriodEndDate and the other
            // loaded fields are written back as read, because updateByPrimaryKey writes every
            // column of the entity.
            updateCardTier(cardTier, nextTierValue, nextTierName, tierStartDate, tierEndDate, now);
            // 推送等级变更消息
            if (tierAction != TierAction.KEEP) {
                // The record id is sent as a string. A KEEP action still writes the record and
                // updates the row's dates but publishes nothing.
                mcProducer.mcOperateSegmentProduce(cardNo, cardTierRecordId + "");
            }
            return cardTierRecordId;
        }
    }
    /**
     * tierValue and tierName fill the 'pre' side of the record, and availableTier and
     * availableTierName fill the 'next' side. Returns cardTierRecordId as read from the entity
     * after the insert.
     */
    private Long    insertCardTierRecord    (Long cardNo, Integer tierValue, String tierName, Integer availableTier, String availableTierName, Date tierStartDate, Date tierEndDate, TierAction tierAction, OperationType operationType, String operationObjectId, Date now) {
        //插入日志
        CardTierRecord cardTierRecord = new CardTierRecord();
        cardTierRecord.setCardNo(cardNo);
        cardTierRecord.setPreTierValue(tierValue);
        cardTierRecord.setPreTierName(tierName);
        cardTierRecord.setNextTierValue(availableTier);
        cardTierRecord.setNextTierName(availableTierName);
        cardTierRecord.setTierStartDate(tierStartDate);
        cardTierRecord.setTierEndDate(tierEndDate);
        cardTierRecord.setChangeType(tierAction.getActionNo());
        cardTierRecord.setOperationType(operationType.getOperationType());
        cardTierRecord.setOperationTypeName(operationType.getOperationTypeName());
        cardTierRecord.setOperationObjectId(operationObjectId);
        cardTierRecord.setCreateAt(now);
        cardTierRecordMapper.insert(cardTierRecord);
        return cardTierRecord.getCardTierRecordId();
    }
    private void    updateCardTier          (CardTier cardTier, Integer tierValue, String tierName, Date tierStartDate, Date tierEndDate, Date now) {
        //更新等级
        cardTier.setTierValue(tierValue);
        cardTier.setTierName(tierName);
        cardTier.setTierStartDate(tierStartDate);
        cardTier.setTierEndDate(tierEndDate);
        cardTier.setUpdateAt(now);
        cardTierMapper.updateByPrimaryKey(cardTier);
    }


    public MemberTierService(CardTierMapper cardTierMapper, CardTierRecordMapper cardTierRecordMapper, TransactionService transactionService, MCProducer mcProducer) {
        this.cardTierMapper = cardTierMapper;
        this.cardTierRecordMapper = cardTierRecordMapper;
        this.transactionService = transactionService;
        this.mcProducer = mcProducer;
    }
}
