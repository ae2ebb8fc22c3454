/*
 * Overrides the two per-card steps of AccAndSegOperateTemplateService, disposeAccs and
 * disposeSegs. Each walks its item list in order, reads the card's current row by card number plus
 * account id or segment number, writes the new row through the mapper, then adds a change record
 * with before and after values through the inherited record helpers. The first bad item throws
 * BaseException, and by then the items before it have already been written. A subtraction on an
 * account of the winning class also publishes a consume message through mcProducer once its
 * records are written.
 */
package cn.lorrevo.mmp.common.base.service;

import cn.lorrevo.mmp.common.base.domain.dto.Acount.AccOpItemDTO;
import cn.lorrevo.mmp.common.base.domain.dto.segment.SegOpItemDTO;
import cn.lorrevo.mmp.common.base.domain.entity.CardAccount;
import cn.lorrevo.mmp.common.base.domain.entity.CardSegment;
import cn.lorrevo.mmp.common.base.domain.entity.ConfigSegment;
import cn.lorrevo.mmp.common.base.domain.msg.mc.McCashbackConsumeDTO;
import cn.lorrevo.mmp.common.base.enums.AccActionType;
import cn.lorrevo.mmp.common.base.enums.OperationType;
import cn.lorrevo.mmp.common.base.enums.SegActionType;
import cn.lorrevo.mmp.common.base.enums.SegAndAccEnum;
import cn.lorrevo.mmp.common.base.mapper.AccountMapper;
import cn.lorrevo.mmp.common.base.mapper.CampaignWinningRecordMapper;
import cn.lorrevo.mmp.common.base.mapper.CardAccountCampaignRecordMapper;
import cn.lorrevo.mmp.common.base.mapper.CardAccountMapper;
import cn.lorrevo.mmp.common.base.mapper.CardAccountRecordMapper;
import cn.lorrevo.mmp.common.base.mapper.CardSegmentCampaignRecordMapper;
import cn.lorrevo.mmp.common.base.mapper.CardSegmentMapper;
import cn.lorrevo.mmp.common.base.mapper.CardSegmentRecordMapper;
import cn.lorrevo.mmp.common.base.mapper.ConfigAccountMapper;
import cn.lorrevo.mmp.common.base.mapper.ConfigSegmentMapper;
import cn.lorrevo.mmp.common.base.mapper.SegmentMapper;
import cn.lorrevo.mmp.common.base.rabbimq.MCProducer;
import cn.lorrevo.mmp.common.code_and_msg.CodeAndMsg;
import cn.lorrevo.mmp.common.exception.base.BaseException;
import cn.lorrevo.mmp.common.rabbitmq.RabbitmqBaseProducer;
import cn.lorrevo.mmp.common.util.LogUtil;
import cn.lorrevo.mmp.common.util_inject.RedissonLockUtil;

import com.alibaba.fastjson.JSON;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 会员账户和分群的具体处理: 账户初始化/增减, 分群初始化/过期, 每次变更写入 campaign 流水
 */
@Service
public class AccAndSegOperateService extends AccAndSegOperateTemplateService {
    private static final Logger logger = LoggerFactory.getLogger(AccAndSegOperateService.class);

    /**
     * Hands every collaborator to the parent, which holds the mappers, accAndSegCoreService and
     * mcProducer that the methods below read as inherited fields.
     */
    public AccAndSegOperateService(CardAccountMapper cardAccountMapper, CardAccountRecordMapper cardAccountRecordMapper, CardAccountCampaignRecordMapper cardAccountCampaignRecordMapper, CardSegmentMapper cardSegmentMapper, CardSegmentRecordMapper cardSegmentRecordMapper, CardSegmentCampaignRecordMapper cardSegmentCampaignRecordMapper, CampaignWinningRecordMapper campaignWinningRecordMapper, SegmentMapper segmentMapper, AccountMapper accountMapper, ConfigSegmentMapper configSegmentMapper, ConfigAccountMapper configAccountMapper, AccAndSegCoreService accAndSegCoreService, MCProducer mcProducer, MemberTierService memberTierService, TransactionService transactionService, PointCoreService pointCoreService, RedissonLockUtil redissonLockUtil, RabbitmqBaseProducer rabbitmqBaseProducer) {
        super(cardAccountMapper, cardAccountRecordMapper, cardAccountCampaignRecordMapper, cardSegmentMapper, cardSegmentRecordMapper, cardSegmentCampaignRecordMapper, campaignWinningRecordMapper, segmentMapper, accountMapper, configSegmentMapper, configAccountMapper, accAndSegCoreService, mcProducer, memberTierService, transactionService, pointCoreService, redissonLockUtil, rabbitmqBaseProducer);
    }

    /**
     * INIT writes the card's account row anew (value, dates, use limit, use count 0, campaign and
     * class), replacing a row the card already holds. MODIFY needs a row in its validity window,
     * adds then subtracts, refuses a negative result and, for a subtraction, counts one use
     * against the use limit (-1 or null: no limit).
     */
    @Override
    protected void disposeAccs(List<AccOpItemDTO> accs, Long cardNo, OperationType operationType, String operationObjectId, Date now) {
        // Items are handled one at a time; an item naming the same account twice in a list sees
        // the row the earlier item wrote.
        for (AccOpItemDTO acc : accs) {
            Integer accountId = acc.getAccountId();
            // Looks up by the composite key of card number and account id; null means the card
            // does not hold this account yet.
            CardAccount cardAccount = cardAccountMapper.selectByPrimaryKey(CardAccount.builder().cardNo(cardNo).accountId(accountId).build());
            // Any action type other than INIT falls through to modifyAcc.
            if (AccActionType.INIT == acc.getActionType()) {
                // A null add value counts as 0, so an INIT without a value creates an empty
                // account.
                int accountValue = valueOf(acc.getAccountAddValue());
                // The old balance only feeds the record; INIT does not add to it. Example: held
                // 40, INIT with 100 leaves 100, recorded as 40 to 100.
                int oldAccountValue = cardAccount == null ? 0 : valueOf(cardAccount.getAccountValue());
                CardAccount initAccount = CardAccount.builder()
                        .cardNo(cardNo)
                        .accountId(accountId)
                        .accountValue(accountValue)
                        .accountStartDate(acc.getAccountStartDate())
                        .accountEndDate(acc.getAccountEndDate())
                        .accountCountLimit(acc.getAccountUseLimit())
                        .accountUseCount(0)
                        .campaignId(acc.getCampaignId())
                        .accountClass(acc.getAccountClass().getClazz())
                        .updateAt(now)
                        .build();
                // Insert or update is chosen by whether the lookup above found a row, since the
                // built row is the same in both cases.
                if (cardAccount == null) {
                    cardAccountMapper.insert(initAccount);
                } else {
                    cardAccountMapper.updateByPrimaryKey(initAccount);
                }
                // INIT logs the new balance both as the change amount and as the after value, with
                // use count 0.
                insertCardAccountCampaignRecord(initCardAccountCampaignRecord(cardNo, operationType, operationObjectId, accountId, acc.getStoreId(), acc.getBaCode(), now),
                        SegAndAccEnum.AccountChangeType.ACCOUNT_CHANGE_TYPE_INIT, accountValue, oldAccountValue, accountValue,
                        acc.getAccountUseLimit(), 0, acc.getAccountStartDate(), acc.getAccountEndDate());
            } else {
                modifyAcc(acc, cardAccount, cardNo, operationType, operationObjectId, now);
            }
        }
    }

    /**
     * Applies one non-INIT item to a held account in a fixed order: validity check, use-limit
     * check, balance check, then one update and up to two records. Example: balance 100, add 0,
     * sub 30, limit 5, used 0 gives 70 with use count 1.
     */
    private void modifyAcc(AccOpItemDTO acc, CardAccount cardAccount, Long cardNo, OperationType operationType, String operationObjectId, Date now) {
        Integer accountId = acc.getAccountId();
        // Whether the row is within its validity window at now is decided by accAndSegCoreService;
        // a missing row and an expired one give the same error code.
        if (cardAccount == null || !accAndSegCoreService.checkAccountEffecting(cardAccount, now)) {
            logger.error("logId: {}, cardNo: {}, 修改的Account不存在或不在有效期内: {}", LogUtil.getLogId(), cardNo, JSON.toJSONString(acc));
            throw new BaseException(CodeAndMsg.MEMBER_INFO_ACCOUNT_WRONG);
        }
        int addValue = valueOf(acc.getAccountAddValue());
        int subValue = valueOf(acc.getAccountSubValue());
        int oldAccountValue = valueOf(cardAccount.getAccountValue());
        // Addition is applied before subtraction, so an item may spend value it adds in the same
        // call: balance 10, add 20, sub 25 gives 30 then 5.
        int addedAccountValue = oldAccountValue + addValue;
        int newAccountValue = addedAccountValue - subValue;
        int accountUseCount = valueOf(cardAccount.getAccountUseCount());
        Integer accountCountLimit = cardAccount.getAccountCountLimit();
        // Only a subtraction counts as a use; an item that only adds leaves the count unchanged.
        if (subValue > 0) {
            // With limit 5 and 5 uses already recorded, a sixth subtraction is refused before
            // anything is written.
            if (accountCountLimit != null && accountCountLimit != ACCOUNT_COUNT_UN_LIMIT && accountUseCount >= accountCountLimit) {
                logger.error("logId: {}, cardNo: {}, accountId: {}, Account使用次数已达上限: {}", LogUtil.getLogId(), cardNo, accountId, accountCountLimit);
                throw new BaseException(CodeAndMsg.MEMBER_INFO_ACCOUNT_WRONG);
            }
            accountUseCount++;
        }
        // The bumped use count lives only in a local until the update below, so a refused overdraw
        // leaves the row untouched.
        if (newAccountValue < 0) {
            logger.error("logId: {}, cardNo: {}, accountId: {}, Account余额不足: {}, 扣减: {}", LogUtil.getLogId(), cardNo, accountId, addedAccountValue, subValue);
            throw new BaseException(CodeAndMsg.MEMBER_INFO_ACCOUNT_WRONG);
        }
        cardAccount.setAccountValue(newAccountValue);
        cardAccount.setAccountUseCount(accountUseCount);
        cardAccount.setUpdateAt(now);
        // Balance, use count and time go out in one update; the records below are written only
        // after it returns.
        cardAccountMapper.updateByPrimaryKey(cardAccount);

        // An item with both parts writes two records that chain: with old 10, add 20, sub 25 the
        // ADD record runs 10 to 30 and the SUB record 30 to 5.
        if (addValue > 0) {
            insertCardAccountCampaignRecord(initCardAccountCampaignRecord(cardNo, operationType, operationObjectId, accountId, acc.getStoreId(), acc.getBaCode(), now),
                    SegAndAccEnum.AccountChangeType.ACCOUNT_CHANGE_TYPE_ADD_VALUE, addValue, oldAccountValue, addedAccountValue,
                    accountCountLimit, accountUseCount, cardAccount.getAccountStartDate(), cardAccount.getAccountEndDate());
        }
        if (subValue > 0) {
            insertCardAccountCampaignRecord(initCardAccountCampaignRecord(cardNo, operationType, operationObjectId, accountId, acc.getStoreId(), acc.getBaCode(), now),
                    SegAndAccEnum.AccountChangeType.ACCOUNT_CHANGE_TYPE_SUB_VALUE, subValue, addedAccountValue, newAccountValue,
                    accountCountLimit, accountUseCount, cardAccount.getAccountStartDate(), cardAccount.getAccountEndDate());
            // cashback(中奖)账户的使用同步给MC
            if (Objects.equals(SegAndAccEnum.AccountClass.CAMPAIGN_TYPE_WINNING.getClazz(), cardAccount.getAccountClass())) {
                // The message carries the remaining balance and the amount spent in this item.
                McCashbackConsumeDTO mcCashbackConsumeDTO = new McCashbackConsumeDTO()
                        .setCardNo(cardNo)
                        .setStoreId(acc.getStoreId())
                        .setBaCode(acc.getBaCode())
                        .setAccountId(accountId)
                        .setSurplusAccountValue(newAccountValue)
                        .setConsumeAccountValue(subValue)
                        .setConsumeTime(now);
                // The item's campaign takes precedence; the campaign stored on the account is the
                // fallback when the item gives none.
                mcCashbackConsumeDTO.setCampaignId(acc.getCampaignId() != null ? acc.getCampaignId() : cardAccount.getCampaignId());
                mcProducer.mcCashbackConsumeProduce(mcCashbackConsumeDTO);
            }
        }
    }

    /**
     * INIT writes the card's segment row anew (dates, name, campaign, class, and type and business
     * type from the segment's config), replacing a row the card already holds. EXPIRE ends a held
     * segment now.
     */
    @Override
    protected void disposeSegs(List<SegOpItemDTO> segs, Long cardNo, OperationType operationType, String operationObjectId, Date now) {
        for (SegOpItemDTO seg : segs) {
            Integer segmentNo = seg.getSegmentNo();
            // Looks up by card number and segment number; null means the card does not hold this
            // segment.
            CardSegment cardSegment = cardSegmentMapper.selectByPrimaryKey(CardSegment.builder().cardNo(cardNo).segmentNo(segmentNo).build());
            // Any action type other than INIT is handled as an expiry.
            if (SegActionType.INIT == seg.getActionType()) {
                ConfigSegment configSegment = seg.getConfigSegment();
                // A null config leaves business type and segment type null instead of failing.
                String businessType = configSegment == null ? null : configSegment.getBusinessType();
                String segmentType = configSegment == null ? null : configSegment.getType();
                // segmentClass must be set on an INIT item, since getClazz is called on it here.
                CardSegment initSegment = CardSegment.builder()
                        .cardNo(cardNo)
                        .segmentNo(segmentNo)
                        .segmentStartDate(seg.getSegmentStartDate())
                        .segmentEndDate(seg.getSegmentEndDate())
                        .segmentType(segmentType)
                        .segmentName(seg.getSegmentName())
                        .businessType(businessType)
                        .campaignId(seg.getCampaignId())
                        .segmentClass(seg.getSegmentClass().getClazz())
                        .updateAt(now)
                        .build();
                if (cardSegment == null) {
                    cardSegmentMapper.insert(initSegment);
                } else {
                    cardSegmentMapper.updateByPrimaryKey(initSegment);
                }
                // The INIT record logs the item's own values, not the values of a row it replaced.
                insertCardSegmentCampaignRecord(initCardSegmentCampaignRecord(cardNo, operationType, operationObjectId, segmentNo, seg.getStoreId(), seg.getBaCode(), now),
                        SegAndAccEnum.SegmentChangeType.SEGMENT_CHANGE_TYPE_INIT, seg.getSegmentStartDate(), seg.getSegmentEndDate(),
                        seg.getSegmentName(), businessType, segmentType);
            } else {
                // Expiring a segment the card never held is an error, not a no-op.
                if (cardSegment == null) {
                    logger.error("logId: {}, cardNo: {}, 过期的Segment不存在: {}", LogUtil.getLogId(), cardNo, JSON.toJSONString(seg));
                    throw new BaseException(CodeAndMsg.MEMBER_INFO_SEGMENT_WRONG);
                }
                // An already ended segment is not rejected; its end date is reset to now and its
                // other fields stay as stored.
                cardSegment.setSegmentEndDate(now);
                cardSegment.setUpdateAt(now);
                cardSegmentMapper.updateByPrimaryKey(cardSegment);
                // The expiry record takes start date, name, business type and type from the stored
                // row, with now as the end.
                insertCardSegmentCampaignRecord(initCardSegmentCampaignRecord(cardNo, operationType, operationObjectId, segmentNo, seg.getStoreId(), seg.getBaCode(), now),
                        SegAndAccEnum.SegmentChangeType.SEGMENT_CHANGE_TYPE_EXPIRE, cardSegment.getSegmentStartDate(), now,
                        cardSegment.getSegmentName(), cardSegment.getBusinessType(), cardSegment.getSegmentType());
            }
        }
    }

    /**
     * Treats null as 0 for every amount and count read from items and rows.
     */
    private static int valueOf(Integer value) {
        return value == null ? 0 : value;
    }
}
