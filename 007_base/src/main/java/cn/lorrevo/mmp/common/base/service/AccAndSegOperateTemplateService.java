/*
 * Applies one member-card change request in a fixed order: tier group, consumption, accounts,
 * segments, then points. Each step runs under per-card distributed locks, and follow-up messages
 * are published at the end. dispose is the template method. Tier, consumption and point work go to
 * other services, while account and segment handling is left to subclasses through disposeAccs and
 * disposeSegs. Subclasses build campaign records with the init helpers, which fill the identity
 * fields, and then persist them with the insert helpers, which add the change details. A lock
 * failure in a later step throws, so the transaction opened for dispose rolls back the earlier
 * writes.
 */
package cn.lorrevo.mmp.common.base.service;

import cn.lorrevo.mmp.common.base.domain.dto.AccAndSegOperate;
import cn.lorrevo.mmp.common.base.domain.dto.Acount.AccOpItemDTO;
import cn.lorrevo.mmp.common.base.domain.dto.Acount.ConsumeAccDTO;
import cn.lorrevo.mmp.common.base.domain.dto.Acount.PointAccDTO;
import cn.lorrevo.mmp.common.base.domain.dto.Acount.PointOrderDTO;
import cn.lorrevo.mmp.common.base.domain.dto.PointDetailAdjustDTO;
import cn.lorrevo.mmp.common.base.domain.dto.segment.SegOpItemDTO;
import cn.lorrevo.mmp.common.base.domain.dto.segment.TierSegDTO;
import cn.lorrevo.mmp.common.base.domain.entity.CardAccountCampaignRecord;
import cn.lorrevo.mmp.common.base.domain.entity.CardSegmentCampaignRecord;
import cn.lorrevo.mmp.common.base.enums.OperationType;
import cn.lorrevo.mmp.common.base.enums.SegAndAccEnum;
import cn.lorrevo.mmp.common.base.enums.SegSpecificType;
import cn.lorrevo.mmp.common.base.manager.CacheCoreService;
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
import cn.lorrevo.mmp.common.constant.RedisKey;
import cn.lorrevo.mmp.common.exception.base.BaseException;
import cn.lorrevo.mmp.common.rabbitmq.RabbitmqBaseProducer;
import cn.lorrevo.mmp.common.rabbitmq.queues.NormalQueueEnum;
import cn.lorrevo.mmp.common.util_inject.RedissonLockUtil;

import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * Being abstract, only a subclass that implements disposeAccs and disposeSegs can become a Spring
 * bean; the annotation is inherited in meaning only through such subclasses.
 */
@Service
public abstract class AccAndSegOperateTemplateService {
    private static final Logger logger = LoggerFactory.getLogger(AccAndSegOperateTemplateService.class);
    protected final CardAccountMapper cardAccountMapper;
    protected final CardAccountRecordMapper cardAccountRecordMapper;
    protected final CardAccountCampaignRecordMapper cardAccountCampaignRecordMapper;
    protected final CardSegmentMapper cardSegmentMapper;
    protected final CardSegmentRecordMapper cardSegmentRecordMapper;
    protected final CardSegmentCampaignRecordMapper cardSegmentCampaignRecordMapper;
    protected final CampaignWinningRecordMapper campaignWinningRecordMapper;
    protected final SegmentMapper segmentMapper;
    protected final AccountMapper accountMapper;
    protected final ConfigSegmentMapper configSegmentMapper;
    protected final ConfigAccountMapper configAccountMapper;
    protected final AccAndSegCoreService accAndSegCoreService;
    protected final MCProducer mcProducer;
    protected final MemberTierService memberTierService;
    protected final TransactionService transactionService;
    protected final int ACCOUNT_COUNT_UN_LIMIT = -1;//账户限制次数不限制
    protected final PointCoreService pointCoreService;
    protected final RedissonLockUtil redissonLockUtil;
    protected final RabbitmqBaseProducer rabbitmqBaseProducer;
    /**
     * Unlike the final fields, which are set by the constructor, this one is filled by field
     * injection after construction, so it is still null inside the constructor.
     */
    @Autowired
    protected CacheCoreService cacheCoreService;

    /**
     * 处理会员的账户和分群
     */
    @Transactional(rollbackFor = Exception.class)
    public boolean dispose(AccAndSegOperate accAndSeg) {
        Long cardNo = accAndSeg.getCardNo();
        OperationType operationType = accAndSeg.getOperationType();
        String operationObjectId = accAndSeg.getOperationObjectId();
        // One timestamp is taken per request and passed to every step, so all records written for
        // this request share the same time.
        Date now = new Date();

        //处理Tier分组
        TierSegDTO tierSeg = accAndSeg.getTierSeg();
        // The tier step runs only when the request carries a tier group, and it uses its own
        // per-card lock, separate from the msg1 lock.
        if (tierSeg != null) {
            String tierLockKey = String.format(RedisKey.CARD_LOCK_INFO_POINT_TIER_KEY.getKey(), cardNo);
            boolean tierLockFlag = redissonLockUtil.tryLock(tierLockKey, 0, 30);
            try {
                // If the tier lock is not obtained, the tier change is skipped without an error,
                // unlike the later steps, which throw.
                if (tierLockFlag) {
                    disposeTierSeg(tierSeg, cardNo, operationType, operationObjectId, now);
                }
            } finally {
                if (tierLockFlag) {
                    redissonLockUtil.unlock(tierLockKey);
                }
            }
        }

        // The same msg1 key guards the consumption, account and point steps; each step takes it
        // again, and every release waits for the transaction to end.
        String msg1LockKey = String.format(RedisKey.CARD_LOCK_MSG1_KEY.getKey(), cardNo);
        //处理会员消费
        ConsumeAccDTO consumeAcc = accAndSeg.getConsumeAcc();
        // Consumption runs only when the request carries consumption data; otherwise no lock is
        // taken for it.
        if (consumeAcc != null) {
            // The same key template is used by the points step, so consumption and point changes
            // for one card cannot run in two requests at once.
            String pointAndConsumptionLockKey = String.format(RedisKey.CARD_LOCK_POINT_POINT_CONSUMPTION_KEY.getKey(), cardNo);
            boolean msg1LockFlag = redissonLockUtil.tryLock(msg1LockKey, 0, 30);
            // Both locks are attempted even if the first one fails, so the finally block must
            // release each one separately. For example, if msg1 is held elsewhere and this lock is
            // obtained, the request throws and only this lock is released.
            boolean pointAndConsumptionLockFlag = redissonLockUtil.tryLock(pointAndConsumptionLockKey, 0, 30);
            try {
                if (msg1LockFlag && pointAndConsumptionLockFlag) {
                    disposeConsumeAcc(consumeAcc, cardNo, operationType, operationObjectId, now);
                } else {
                    // The exception is unchecked and leaves dispose, so the transaction rolls back
                    // the tier changes made before this point.
                    throw new BaseException(CodeAndMsg.MEMBER_POINT_WRONG_CHANGING);
                }
            } finally {
                if (msg1LockFlag) {
                    redissonLockUtil.unlock(msg1LockKey);
                }
                if (pointAndConsumptionLockFlag) {
                    redissonLockUtil.unlock(pointAndConsumptionLockKey);
                }
            }
        }

        //处理会员账户
        List<AccOpItemDTO> accs = accAndSeg.getAccounts();
        // A null or empty account list skips this step entirely, with no locking.
        if (!CollectionUtils.isEmpty(accs)) {
            String accountLockKey = String.format(RedisKey.CARD_LOCK_INFO_ACCOUNT_KEY.getKey(), cardNo);
            // Takes msg1 again; this thread may still hold it from the consumption step.
            boolean msg1LockFlag = redissonLockUtil.tryLock(msg1LockKey, 0, 30);
            boolean accountLockFlag = redissonLockUtil.tryLock(accountLockKey, 0, 30);
            try {
                if (msg1LockFlag && accountLockFlag) {
                    disposeAccs(accs, cardNo, operationType, operationObjectId, now);
                } else {
                    throw new BaseException(CodeAndMsg.MEMBER_POINT_WRONG_CHANGING);
                }
            } finally {
                if (msg1LockFlag) {
                    redissonLockUtil.unlock(msg1LockKey);
                }
                if (accountLockFlag) {
                    redissonLockUtil.unlock(accountLockKey);
                }
            }
        }

        //处理normal segment
        List<SegOpItemDTO> segs = accAndSeg.getSegments();
        // The segment step takes only the segment lock and not msg1, so it does not wait on
        // consumption or point work for the card.
        if (!CollectionUtils.isEmpty(segs)) {
            String segmentLockKey = String.format(RedisKey.CARD_LOCK_INFO_SEGMENT_KEY.getKey(), cardNo);
            boolean normalSegLockFlag = redissonLockUtil.tryLock(segmentLockKey, 0, 30);
            try {
                if (normalSegLockFlag) {
                    disposeSegs(segs, cardNo, operationType, operationObjectId, now);
                } else {
                    throw new BaseException(CodeAndMsg.MEMBER_POINT_WRONG_CHANGING);
                }
            } finally {
                if (normalSegLockFlag) {
                    redissonLockUtil.unlock(segmentLockKey);
                }
            }
        }

        //处理积分
        PointAccDTO pointAcc = accAndSeg.getPointAcc();
        PointOrderDTO pointOrderDto = accAndSeg.getPointOrderDto();
        // This value stays null unless the point step runs, and that null later suppresses the
        // point-sync message.
        PointDetailAdjustDTO pointDetailAdjust = null;
        // Both the point account and the point order must be present; if only one is given, points
        // are skipped without an error.
        if (pointAcc != null && pointOrderDto != null) {
            String pointAndConsumptionLockKey = String.format(RedisKey.CARD_LOCK_POINT_POINT_CONSUMPTION_KEY.getKey(), cardNo);
            boolean msg1LockFlag = redissonLockUtil.tryLock(msg1LockKey, 0, 30);
            boolean pointAndConsumptionLockFlag = redissonLockUtil.tryLock(pointAndConsumptionLockKey, 0, 30);
            try {
                if (msg1LockFlag && pointAndConsumptionLockFlag) {
                    pointDetailAdjust = disposePointAcc(pointAcc, pointOrderDto, cardNo, operationType, operationObjectId, now);
                } else {
                    throw new BaseException(CodeAndMsg.MEMBER_POINT_WRONG_CHANGING);
                }
            } finally {
                if (msg1LockFlag) {
                    redissonLockUtil.unlock(msg1LockKey);
                }
                if (pointAndConsumptionLockFlag) {
                    redissonLockUtil.unlock(pointAndConsumptionLockKey);
                }
            }
        }
        // 发送消息给MC
        if (!CollectionUtils.isEmpty(segs) && segs.stream().anyMatch(s -> SegSpecificType.MC_ATTENTION_SEGMENTS_NOS.contains(s.getSegmentNo()))) {
            logger.info("=====================================处理segment成功=====================================");
            mcProducer.mcOperateSegmentProduce(cardNo, operationObjectId);
        }

        // 处理完积分插入数据，发送到积分同步队列
        if (pointDetailAdjust != null) {
            if (!CollectionUtils.isEmpty(pointDetailAdjust.getPointDetailAdjustItems())) {
                logger.info("=====================================处理积分成功=====================================");
                rabbitmqBaseProducer.sendNormalQueue(pointDetailAdjust,
                        NormalQueueEnum.MMP_POINT_DETAIL_ADJUST.getExchange(),
                        NormalQueueEnum.MMP_POINT_DETAIL_ADJUST.getRouteKey());
            }
        }
        // Only true is ever returned; every failure surfaces as an exception instead.
        return true;
    }

    /**
     * 处理会员的账户和分群
     */
    @Transactional(rollbackFor = Exception.class, propagation = Propagation.REQUIRES_NEW)
    public boolean disposeNewRequires(AccAndSegOperate accAndSeg) {
        // dispose is called on this object rather than through the Spring proxy, so its own
        // transactional attribute is not applied and the work runs in the new transaction opened
        // here.
        return dispose(accAndSeg);
    }

    /**
     * 处理会员的Tier
     */
    @Transactional
    protected void disposeTierSeg(TierSegDTO tierSeg, Long cardNo, OperationType operationType, String operationObjectId, Date now) {
        memberTierService.disposeTierSeg(tierSeg, cardNo, operationType, operationObjectId, now);
    }

    /**
     * 处理会员的消费
     */
    @Transactional
    protected void disposeConsumeAcc(ConsumeAccDTO consumeAcc, Long cardNo, OperationType operationType, String operationObjectId, Date now) {
        // This delegates to the transaction service, passing the shared timestamp and operation
        // identifiers unchanged.
        transactionService.disposeConsumeAcc(consumeAcc, cardNo, operationType, operationObjectId, now);
    }

    /**
     * 处理会员的积分
     */
    @Transactional
    protected PointDetailAdjustDTO disposePointAcc(PointAccDTO pointAcc, PointOrderDTO pointOrderDto, Long cardNo, OperationType operationType, String operationObjectId, Date now) {
        // This returns the adjustment payload that dispose queues for point sync after all steps
        // finish.
        return pointCoreService.disposePointAcc(pointAcc, pointOrderDto, cardNo, operationType, operationObjectId, now);
    }

    /**
     * 处理会员的账户
     *
     * @param accs              需要处理的账户列表
     * @param cardNo            会员卡号
     * @param operationType     处理的业务类型
     * @param operationObjectId 业务号
     * @param now               操作时间
     */
    protected abstract void disposeAccs(List<AccOpItemDTO> accs, Long cardNo, OperationType operationType, String operationObjectId, Date now);

    /**
     * 处理会员的分群
     *
     * @param segs              需要处理的分群列表
     * @param cardNo            会员卡号
     * @param operationType     处理的业务类型
     * @param operationObjectId 业务号
     * @param now               操作时间
     */
    protected abstract void disposeSegs(List<SegOpItemDTO> segs, Long cardNo, OperationType operationType, String operationObjectId, Date now);

    /**
     * 初始化会员的账户记录
     */
    protected CardAccountCampaignRecord initCardAccountCampaignRecord(Long cardNo, OperationType operationType, String operationObjectId, Integer accountId, String storeId, String baCode, Date createAt) {
        // The record gets only the identity and operation fields here; the change-specific fields
        // are added later by insertCardAccountCampaignRecord before it is saved.
        CardAccountCampaignRecord cardAccountCampaignRecord = new CardAccountCampaignRecord();
        cardAccountCampaignRecord.setCardNo(cardNo);
        cardAccountCampaignRecord.setAccountId(accountId);
        cardAccountCampaignRecord.setStoreId(storeId);
        cardAccountCampaignRecord.setBaCode(baCode);
        // operationType must be non-null because both its code and its name are read from it.
        cardAccountCampaignRecord.setOperationType(operationType.getOperationType());
        cardAccountCampaignRecord.setOperationTypeName(operationType.getOperationTypeName());
        cardAccountCampaignRecord.setOperationObjectId(operationObjectId);
        cardAccountCampaignRecord.setCreateAt(createAt);
        return cardAccountCampaignRecord;
    }

    /**
     * 初始化会员的分群记录
     */
    protected CardSegmentCampaignRecord initCardSegmentCampaignRecord(Long cardNo, OperationType operationType, String operationObjectId, Integer segmentNo, String storeId, String baCode, Date createAt) {
        CardSegmentCampaignRecord cardSegmentCampaignRecord = new CardSegmentCampaignRecord();
        cardSegmentCampaignRecord.setCardNo(cardNo);
        cardSegmentCampaignRecord.setSegmentNo(segmentNo);
        cardSegmentCampaignRecord.setStoreId(storeId);
        cardSegmentCampaignRecord.setBaCode(baCode);
        cardSegmentCampaignRecord.setOperationType(operationType.getOperationType());
        cardSegmentCampaignRecord.setOperationTypeName(operationType.getOperationTypeName());
        cardSegmentCampaignRecord.setOperationObjectId(operationObjectId);
        cardSegmentCampaignRecord.setCreateAt(createAt);
        return cardSegmentCampaignRecord;
    }

    /**
     * 插入会员的账户记录
     */
    protected void insertCardAccountCampaignRecord(CardAccountCampaignRecord cardAccountCampaignRecord, SegAndAccEnum.AccountChangeType type, Integer accountValue, Integer oldAccountValue, Integer newAccountValue, Integer accountCountLimit, Integer accountUseCount, Date accountStartDate, Date accountEndDate) {
        // This completes a record from initCardAccountCampaignRecord with the change details and
        // saves it, so the init helper must be called first.
        cardAccountCampaignRecord.setType(type.getType());
        cardAccountCampaignRecord.setAccountValue(accountValue);
        cardAccountCampaignRecord.setOldAccountValue(oldAccountValue);
        cardAccountCampaignRecord.setNewAccountValue(newAccountValue);
        cardAccountCampaignRecord.setAccountCountLimit(accountCountLimit);
        cardAccountCampaignRecord.setAccountUseCount(accountUseCount);
        cardAccountCampaignRecord.setAccountStartDate(accountStartDate);
        cardAccountCampaignRecord.setAccountEndDate(accountEndDate);
        cardAccountCampaignRecordMapper.insert(cardAccountCampaignRecord);
    }

    /**
     * 插入会员的分群记录
     */
    protected void insertCardSegmentCampaignRecord(CardSegmentCampaignRecord cardSegmentCampaignRecord, SegAndAccEnum.SegmentChangeType type, Date segmentStartDate, Date segmentEndDate, String segmentName, String businessType, String segmentType) {
        // This completes a record from initCardSegmentCampaignRecord with the segment details and
        // saves it in one call.
        cardSegmentCampaignRecord.setBusinessType(businessType);
        cardSegmentCampaignRecord.setSegmentType(segmentType);
        cardSegmentCampaignRecord.setType(type.getType());
        cardSegmentCampaignRecord.setSegmentStartDate(segmentStartDate);
        cardSegmentCampaignRecord.setSegmentEndDate(segmentEndDate);
        cardSegmentCampaignRecord.setSegmentName(segmentName);
        cardSegmentCampaignRecordMapper.insert(cardSegmentCampaignRecord);
    }


    /**
     * Spring supplies every collaborator except cacheCoreService through this constructor.
     */
    public AccAndSegOperateTemplateService(CardAccountMapper cardAccountMapper, CardAccountRecordMapper cardAccountRecordMapper, CardAccountCampaignRecordMapper cardAccountCampaignRecordMapper, CardSegmentMapper cardSegmentMapper, CardSegmentRecordMapper cardSegmentRecordMapper, CardSegmentCampaignRecordMapper cardSegmentCampaignRecordMapper, CampaignWinningRecordMapper campaignWinningRecordMapper, SegmentMapper segmentMapper, AccountMapper accountMapper, ConfigSegmentMapper configSegmentMapper, ConfigAccountMapper configAccountMapper, AccAndSegCoreService accAndSegCoreService, MCProducer mcProducer, MemberTierService memberTierService, TransactionService transactionService, PointCoreService pointCoreService, RedissonLockUtil redissonLockUtil, RabbitmqBaseProducer rabbitmqBaseProducer) {
        this.cardAccountMapper = cardAccountMapper;
        this.cardAccountRecordMapper = cardAccountRecordMapper;
        this.cardAccountCampaignRecordMapper = cardAccountCampaignRecordMapper;
        this.cardSegmentMapper = cardSegmentMapper;
        this.cardSegmentRecordMapper = cardSegmentRecordMapper;
        this.cardSegmentCampaignRecordMapper = cardSegmentCampaignRecordMapper;
        this.campaignWinningRecordMapper = campaignWinningRecordMapper;
        this.segmentMapper = segmentMapper;
        this.accountMapper = accountMapper;
        this.configSegmentMapper = configSegmentMapper;
        this.configAccountMapper = configAccountMapper;
        this.accAndSegCoreService = accAndSegCoreService;
        this.mcProducer = mcProducer;
        this.memberTierService = memberTierService;
        this.transactionService = transactionService;
        this.pointCoreService = pointCoreService;
        this.redissonLockUtil = redissonLockUtil;
        this.rabbitmqBaseProducer = rabbitmqBaseProducer;
    }
}
