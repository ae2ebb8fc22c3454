/*
 * Reads a card's accounts and segments, merges them with its point balances, tier, employee flag
 * and birthday into display lists, and validates requested account and segment ids against cached
 * definitions. Lookups run through the custom mapper. The list forms first pass through
 * CacheCoreService checks, then get converted to DTO or VO objects, and the "all" methods put
 * fixed entries ahead of them. The validation methods compare input against CacheCoreService lists
 * and, depending on a flag, either throw BaseException or prune the caller's list in place. MSG1
 * requests try a per-card lock key; when it cannot be taken, account values are zeroed or a lock
 * marker segment is added. Status updates and deletes write through tk.mybatis Example criteria.
 */
package cn.lorrevo.mmp.common.base.service;

import cn.lorrevo.mmp.common.base.domain.data.ActivityAccSegResponseData;
import cn.lorrevo.mmp.common.base.domain.data.ActivityAccountData;
import cn.lorrevo.mmp.common.base.domain.data.ActivitySegmentData;
import cn.lorrevo.mmp.common.base.domain.dto.Acount.AccOpItemDTO;
import cn.lorrevo.mmp.common.base.domain.dto.Acount.AccountBaseDTO;
import cn.lorrevo.mmp.common.base.domain.dto.Acount.AccountCoreDTO;
import cn.lorrevo.mmp.common.base.domain.dto.CampaignActivityCacheAccountDTO;
import cn.lorrevo.mmp.common.base.domain.dto.CampaignActivityCacheDTO;
import cn.lorrevo.mmp.common.base.domain.dto.segment.SegOpItemDTO;
import cn.lorrevo.mmp.common.base.domain.dto.segment.SegmentCoreDTO;
import cn.lorrevo.mmp.common.base.domain.entity.Account;
import cn.lorrevo.mmp.common.base.domain.entity.CampaignWinningRecord;
import cn.lorrevo.mmp.common.base.domain.entity.Card;
import cn.lorrevo.mmp.common.base.domain.entity.CardAccount;
import cn.lorrevo.mmp.common.base.domain.entity.CardPoint;
import cn.lorrevo.mmp.common.base.domain.entity.CardSegment;
import cn.lorrevo.mmp.common.base.domain.entity.CardTier;
import cn.lorrevo.mmp.common.base.domain.entity.Segment;
import cn.lorrevo.mmp.common.base.domain.vo.CardAccountVO;
import cn.lorrevo.mmp.common.base.domain.vo.CardSegmentVO;
import cn.lorrevo.mmp.common.base.enums.AccActionType;
import cn.lorrevo.mmp.common.base.enums.AccSpecificType;
import cn.lorrevo.mmp.common.base.enums.CampaignEnum;
import cn.lorrevo.mmp.common.base.enums.MemberInfoEnum;
import cn.lorrevo.mmp.common.base.enums.SegAndAccEnum;
import cn.lorrevo.mmp.common.base.enums.SegSpecificType;
import cn.lorrevo.mmp.common.base.manager.CacheCoreService;
import cn.lorrevo.mmp.common.base.mapper.AccountMapper;
import cn.lorrevo.mmp.common.base.mapper.CampaignWinningRecordMapper;
import cn.lorrevo.mmp.common.base.mapper.CardAccountCampaignRecordMapper;
import cn.lorrevo.mmp.common.base.mapper.CardAccountMapper;
import cn.lorrevo.mmp.common.base.mapper.CardAccountRecordMapper;
import cn.lorrevo.mmp.common.base.mapper.CardMapper;
import cn.lorrevo.mmp.common.base.mapper.CardSegmentCampaignRecordMapper;
import cn.lorrevo.mmp.common.base.mapper.CardSegmentMapper;
import cn.lorrevo.mmp.common.base.mapper.CardSegmentRecordMapper;
import cn.lorrevo.mmp.common.base.mapper.CardTierMapper;
import cn.lorrevo.mmp.common.base.mapper.SegmentMapper;
import cn.lorrevo.mmp.common.base.mapper_custom.CardAccAndSegCustomMapper;
import cn.lorrevo.mmp.common.code_and_msg.CodeAndMsg;
import cn.lorrevo.mmp.common.constant.RedisKey;
import cn.lorrevo.mmp.common.exception.base.BaseException;
import cn.lorrevo.mmp.common.util.DateUtils;
import cn.lorrevo.mmp.common.util.LogUtil;
import cn.lorrevo.mmp.common.util_inject.RedissonLockUtil;

import com.alibaba.fastjson.JSON;

import java.time.LocalDateTime;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.ibatis.session.RowBounds;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

import tk.mybatis.mapper.entity.Example;

/**
 * The service keeps no mutable state of its own; every method works through the injected mappers,
 * PointCoreService, CacheCoreService and RedissonLockUtil.
 */
@Service
public class AccAndSegCoreService {
    private static final Logger logger = LoggerFactory.getLogger(AccAndSegCoreService.class);
    private final PointCoreService pointCoreService;
    private final CardTierMapper cardTierMapper;
    private final CardAccAndSegCustomMapper cardAccAndSegCustomMapper;
    protected final CardAccountRecordMapper cardAccountRecordMapper;
    protected final CardAccountCampaignRecordMapper cardAccountCampaignRecordMapper;
    protected final CardSegmentRecordMapper cardSegmentRecordMapper;
    protected final CardSegmentCampaignRecordMapper cardSegmentCampaignRecordMapper;
    private final CampaignWinningRecordMapper campaignWinningRecordMapper;
    private final AccountMapper accountMapper;
    private final SegmentMapper segmentMapper;
    private final CardMapper cardMapper;
    private final RedissonLockUtil redissonLockUtil;

    /**
     * Injected by field rather than through the constructor, so it is still null while the
     * constructor runs; it is used only in later method calls.
     */
    @Autowired
    private CacheCoreService cacheCoreService;
    protected final CardSegmentMapper cardSegmentMapper;
    protected final CardAccountMapper cardAccountMapper;

    public AccAndSegCoreService(PointCoreService pointCoreService, CardTierMapper cardTierMapper, CardAccAndSegCustomMapper cardAccAndSegCustomMapper, CardAccountRecordMapper cardAccountRecordMapper, CardAccountCampaignRecordMapper cardAccountCampaignRecordMapper, CardSegmentRecordMapper cardSegmentRecordMapper, CardSegmentCampaignRecordMapper cardSegmentCampaignRecordMapper, CampaignWinningRecordMapper campaignWinningRecordMapper, AccountMapper accountMapper, SegmentMapper segmentMapper, CardMapper cardMapper, RedissonLockUtil redissonLockUtil, CardSegmentMapper cardSegmentMapper, CardAccountMapper cardAccountMapper) {
        this.pointCoreService = pointCoreService;
        this.cardTierMapper = cardTierMapper;
        this.cardAccAndSegCustomMapper = cardAccAndSegCustomMapper;
        this.cardAccountRecordMapper = cardAccountRecordMapper;
        this.cardAccountCampaignRecordMapper = cardAccountCampaignRecordMapper;
        this.cardSegmentRecordMapper = cardSegmentRecordMapper;
        this.cardSegmentCampaignRecordMapper = cardSegmentCampaignRecordMapper;
        this.campaignWinningRecordMapper = campaignWinningRecordMapper;
        this.accountMapper = accountMapper;
        this.segmentMapper = segmentMapper;
        this.cardMapper = cardMapper;
        this.redissonLockUtil = redissonLockUtil;
        this.cardSegmentMapper = cardSegmentMapper;
        this.cardAccountMapper = cardAccountMapper;
    }

    /**
     * @param cardNo    cardNo
     * @param accountId accountId
     * @return CardAccount
     */
    public CardAccount queryCardAccount(Long cardNo, Integer accountId) {
        // Unlike queryCardAccounts, this single-row lookup does not pass its result to
        // CacheCoreService.checkGlobalAccount.
        return cardAccAndSegCustomMapper.queryEffectCardAccount(cardNo, accountId);
    }

    public CardAccount queryCardAccountWithoutTime(Long cardNo, Integer accountId) {
        // Uses the mapper's IgnoreTime variant of the lookup above and, like it, skips the
        // CacheCoreService check.
        return cardAccAndSegCustomMapper.queryEffectCardAccountIgnoreTime(cardNo, accountId);
    }

    public List<CardAccount> queryCardAccounts(Long cardNo) {
        List<CardAccount> cardAccounts = cardAccAndSegCustomMapper.queryEffectCardAccounts(cardNo);
        // The loaded list goes with the card number to CacheCoreService.checkGlobalAccount before
        // it is returned, so every caller that comes through here, including queryCardAccountVOs
        // and both all-account views, gets that check.
        cacheCoreService.checkGlobalAccount(cardNo, cardAccounts);
        return cardAccounts;
    }

    public List<CardAccount> queryCardAccountsByAccountIds(Long cardNo, List<Integer> accountIds) {
        return cardAccAndSegCustomMapper.queryEffectCardAccountsByAccountIds(cardNo, accountIds);
    }

    public Map<Integer, CardAccount> queryCardAccountsMap(Long cardNo, List<Integer> accountIds) {
        // Starting from an empty HashMap means a null or empty id list returns an empty map
        // without querying, and a query with no matching rows also returns an empty map.
        Map<Integer, CardAccount> accountsMap = new HashMap<>();
        if (!CollectionUtils.isEmpty(accountIds)) {
            List<CardAccount> cardAccounts = queryCardAccountsByAccountIds(cardNo, accountIds);
            if (!CollectionUtils.isEmpty(cardAccounts)) {
                // Indexed by accountId; Collectors.toMap throws IllegalStateException if two
                // returned rows share an accountId, for example two rows for account 7.
                accountsMap = cardAccounts.stream().collect(Collectors.toMap(CardAccount::getAccountId, Function.identity()));
            }
        }
        return accountsMap;
    }

    /**
     * @param cardNo cardNo
     * @return List<AccountCoreDTO></>
     */
    public List<AccountCoreDTO> queryCardAccountVOs(Long cardNo) {
        List<CardAccount> cardAccounts = queryCardAccounts(cardNo);
        // Each card account becomes a bare AccountCoreDTO carrying id, value and the row's count
        // limit as accountUseLimit; other fields of the row are dropped.
        return cardAccounts.stream().map(ca -> {
            AccountCoreDTO accountCoreDTO = new AccountCoreDTO();
            accountCoreDTO.setAccountId(ca.getAccountId());
            accountCoreDTO.setAccountValue(ca.getAccountValue());
            accountCoreDTO.setAccountUseLimit(ca.getAccountCountLimit());
            return accountCoreDTO;
        }).collect(Collectors.toList());
    }

    /**
     * @param cardNo cardNo
     * @return List<AccountCoreDTO></>
     */
    public List<AccountCoreDTO> queryAllCardAccountVOWithLimit(Long cardNo) {
        // Builds the four point-derived entries first, in the fixed order NORMAL_POINT,
        // EMPLOYEE_POINT, CONSUME_MONEY, CONSUME_COUNT, then appends the card's own accounts; the
        // four fixed entries get no use limit, only card accounts carry one, and values are copied
        // as stored, negatives included.
        List<AccountCoreDTO> accountCoreDTOS = new ArrayList<>();
        // One CardPoint row from queryAndCheckPoint supplies all four balances, and it is
        // dereferenced at once.
        CardPoint cardPoint = pointCoreService.queryAndCheckPoint(cardNo);
        AccountBaseDTO pointAccount = new AccountBaseDTO();
        pointAccount.setAccountId(AccSpecificType.NORMAL_POINT.getAccountId());
        pointAccount.setAccountValue(cardPoint.getPointValue());
        accountCoreDTOS.add(pointAccount);
        AccountBaseDTO employeePointAccount = new AccountBaseDTO();
        employeePointAccount.setAccountId(AccSpecificType.EMPLOYEE_POINT.getAccountId());
        employeePointAccount.setAccountValue(cardPoint.getEmployeePointValue());
        accountCoreDTOS.add(employeePointAccount);
        AccountBaseDTO consumerValueAccount = new AccountBaseDTO();
        consumerValueAccount.setAccountId(AccSpecificType.CONSUME_MONEY.getAccountId());
        consumerValueAccount.setAccountValue(cardPoint.getConsumeValue());
        accountCoreDTOS.add(consumerValueAccount);
        AccountBaseDTO consumerCountAccount = new AccountBaseDTO();
        consumerCountAccount.setAccountId(AccSpecificType.CONSUME_COUNT.getAccountId());
        consumerCountAccount.setAccountValue(cardPoint.getConsumeNumber());
        accountCoreDTOS.add(consumerCountAccount);
        accountCoreDTOS.addAll(queryCardAccountVOs(cardNo));
        return accountCoreDTOS;
    }

    /**
     * @param cardNo cardNo
     * @param msg1Flag msg1Flag
     * @return List<CardAccountVO></>
     */
    public List<CardAccountVO> queryAllCardAccountVOs(Long cardNo, boolean msg1Flag) {
        // The employee lookup costs a card query, so it runs only for MSG1 requests, the only case
        // where its answer changes the output.
        boolean employeeFlag = false;
        if (msg1Flag) {
            employeeFlag = isEmployee(cardNo);
        }
        List<CardAccountVO> cardAccountVos = new ArrayList<>();
        CardPoint cardPoint = pointCoreService.queryAndCheckPoint(cardNo);
        Integer pointValue = cardPoint.getPointValue();
        // In MSG1 mode a negative balance is shown as 0, e.g. a point value of -5 is reported as
        // 0; outside MSG1 it passes through unchanged. The same clamp applies to consume value and
        // consume number, but not to employee points or card accounts.
        if (msg1Flag && pointValue < 0) {
            pointValue = 0;
        }
        cardAccountVos.add(new CardAccountVO(AccSpecificType.NORMAL_POINT.getAccountId(), pointValue));
        // Outside MSG1 the employee point entry is always listed; in MSG1 mode it appears only for
        // employee cards, so a non-employee MSG1 list has three fixed entries instead of four.
        if (!msg1Flag || employeeFlag) {
            Integer employeePointValue = cardPoint.getEmployeePointValue();
            cardAccountVos.add(new CardAccountVO(AccSpecificType.EMPLOYEE_POINT.getAccountId(), employeePointValue));
        }
        Integer consumeValue = cardPoint.getConsumeValue();
        if (msg1Flag && consumeValue < 0) {
            consumeValue = 0;
        }
        cardAccountVos.add(new CardAccountVO(AccSpecificType.CONSUME_MONEY.getAccountId(), consumeValue));
        Integer consumeNumber = cardPoint.getConsumeNumber();
        if (msg1Flag && consumeNumber < 0) {
            consumeNumber = 0;
        }
        cardAccountVos.add(new CardAccountVO(AccSpecificType.CONSUME_COUNT.getAccountId(), consumeNumber));
        // Card-specific accounts follow the fixed entries with their stored values, unclamped.
        List<AccountCoreDTO> accountCoreDTOS = queryCardAccountVOs(cardNo);
        List<CardAccountVO> otherCardAccount = accountCoreDTOS.stream().map(ac -> new CardAccountVO(ac.getAccountId(), ac.getAccountValue())).collect(Collectors.toList());
        cardAccountVos.addAll(otherCardAccount);

        // MSG1场景需要进行加锁
        String lockKey = String.format(RedisKey.CARD_LOCK_MSG1_KEY.getKey(), cardNo);
        // Only MSG1 requests call tryLock on the per-card key, with arguments 0 and 30; when it
        // returns false every value already gathered is set to 0, so the caller still receives the
        // full id list but with all balances 0.
        if (msg1Flag && !redissonLockUtil.tryLock(lockKey, 0, 30)) {
            cardAccountVos.forEach(i -> i.setAccValue(0));
        }
        return cardAccountVos;
    }

    /**
     * 判断是否员工
     *
     * @param cardNo 卡号
     * @return boolean
     */
    private boolean isEmployee(Long cardNo) {
        // A card number with no card row counts as non-employee instead of failing.
        Card card = cardMapper.selectByPrimaryKey(cardNo);
        return card != null && MemberInfoEnum.EmployeeFlag.IS_EMPLOYEE.getValue().equals(card.getIsEmployee());
    }

    /**
     * @param cardNo cardNo
     * @return Map<Integer,CardAccountVO></>
     */
    public Map<Integer, CardAccountVO> queryAllCardAccountVOMap(Long cardNo) {
        // Always uses the non-MSG1 view, so the employee point entry is present and no lock is
        // tried. Keyed by accId; a card account whose id equals one of the four fixed point ids
        // would collide and make toMap throw IllegalStateException.
        return queryAllCardAccountVOs(cardNo, false).stream().collect(Collectors.toMap(CardAccountVO::getAccId, Function.identity()));
    }

    /**
     * @param cardNo    cardNo
     * @param segmentNo segmentNo
     * @return CardSegment
     */
    public CardSegment queryCardSegment(Long cardNo, Integer segmentNo) {
        // Single-segment lookup; unlike queryCardSegments it does not call
        // CacheCoreService.checkGlobalSegment.
        return cardAccAndSegCustomMapper.queryEffectCardSegment(cardNo, segmentNo);
    }

    /**
     * @param cardNo cardNo
     * @return List<CardSegment></>
     */
    public List<CardSegment> queryCardSegments(Long cardNo) {
        List<CardSegment> cardSegments = cardAccAndSegCustomMapper.queryEffectCardSegments(cardNo);
        // Mirrors queryCardAccounts: the loaded list is passed with the card number to
        // CacheCoreService.checkGlobalSegment before any caller sees it.
        cacheCoreService.checkGlobalSegment(cardNo, cardSegments);
        return cardSegments;
    }

    public CardSegment queryCardSegmentsWithoutTime(Long cardNo, Integer segmentNo) {
        return cardAccAndSegCustomMapper.queryCardSegmentIgnoreTime(cardNo, segmentNo);
    }

    public List<CardSegment> queryCardSegmentsBySegmentNos(Long cardNo, List<Integer> segmentNos) {
        return cardAccAndSegCustomMapper.queryEffectCardSegmentsBySegmentNos(cardNo, segmentNos);
    }

    public Map<Integer, CardSegment> queryCardSegmentsMap(Long cardNo, List<Integer> segmentNos) {
        // Same shape as queryCardAccountsMap: null or empty input or no rows give an empty map,
        // and duplicate segment numbers in the result make toMap throw IllegalStateException.
        Map<Integer, CardSegment> segmentsMap = new HashMap<>();
        if (!CollectionUtils.isEmpty(segmentNos)) {
            List<CardSegment> cardSegments = queryCardSegmentsBySegmentNos(cardNo, segmentNos);
            if (!CollectionUtils.isEmpty(cardSegments)) {
                segmentsMap = cardSegments.stream().collect(Collectors.toMap(CardSegment::getSegmentNo, Function.identity()));
            }
        }
        return segmentsMap;
    }

    /**
     * @param cardNo cardNo
     * @return List<CardSegmentVO></>
     */
    public List<CardSegmentVO> queryCardSegmentVOs(Long cardNo) {
        List<CardSegment> cardSegments = queryCardSegments(cardNo);
        // The segment number becomes text by string concatenation. A null start or end date
        // becomes an empty string rather than a formatted MMDDYYYY date, so a segment with no end
        // date carries "" in that slot.
        return cardSegments.stream().map(cs -> new CardSegmentVO(cs.getSegmentNo() + "", cs.getSegmentName(), cs.getSegmentStartDate() == null ? "" : DateUtils.getDateStr(cs.getSegmentStartDate(), DateUtils.DateFormat.MMDDYYYY)
                , cs.getSegmentEndDate() == null ? "" : DateUtils.getDateStr(cs.getSegmentEndDate(), DateUtils.DateFormat.MMDDYYYY), cs.getSegmentType(), cs.getBusinessType())).collect(Collectors.toList());
    }

    /**
     * @param cardNo   cardNo
     * @param msg1Flag msg1Flag
     * @param mcFlag   mcFlag
     * @return List<CardSegmentVO></>
     */
    public List<CardSegmentVO> queryAllCardSegmentVOs(Long cardNo, boolean msg1Flag, boolean mcFlag) {
        // Output order is tier segment, employee segment, birth-month segment, card segments, then
        // the MSG1 lock marker; the MC filter runs last over all of them.
        List<CardSegmentVO> cardSegmentVOs = new ArrayList<>();
        // selectByPrimaryKey may return null; a card with no tier row gets no tier segment, and
        // card is dereferenced without a check, so a card with no card row throws.
        CardTier cardTier = cardTierMapper.selectByPrimaryKey(cardNo);
        if (cardTier != null) {
            // Tier dates appear only for MC requests: a null date or mcFlag false both give "",
            // otherwise the date is formatted. The tier segment uses the tier value as both its
            // number and its name.
            String cardTierStartDateStr = cardTier.getTierStartDate() == null ? "" : !mcFlag ? "" : DateUtils.getDateStr(cardTier.getTierStartDate(), DateUtils.DateFormat.MMDDYYYY);
            String cardTierEndDateStr = cardTier.getTierEndDate() == null ? "" : !mcFlag ? "" : DateUtils.getDateStr(cardTier.getTierEndDate(), DateUtils.DateFormat.MMDDYYYY);
            CardSegmentVO tierSegment = new CardSegmentVO(cardTier.getTierValue() + "", cardTier.getTierValue() + "",
                    cardTierStartDateStr, cardTierEndDateStr, "Customer Segment", null);
            cardSegmentVOs.add(tierSegment);
        }
        // Employee cards get a synthetic segment whose number and name are both the EMPLOYEE
        // segment number, with blank dates.
        if (isEmployee(cardNo)) {
            CardSegmentVO employeeSegment = new CardSegmentVO(SegSpecificType.EMPLOYEE.getSegmentNo() + "", SegSpecificType.EMPLOYEE.getSegmentNo() + "", "", "", "Siebel Segment", null);
            cardSegmentVOs.add(employeeSegment);
        }
        Card card = cardMapper.selectByPrimaryKey(cardNo);
        if (card.getBirthday() != null) {
            LocalDateTime birthdayLocal = DateUtils.asLocalDateTime(card.getBirthday());
            LocalDateTime nowLocal = DateUtils.asLocalDateTime(new Date());
            // Start and end are the first and last day of the month in the birthday's own year,
            // e.g. a birthday on the 17th of May gives the 1st and 31st of May of that year; only
            // the month is compared with today, not the year.
            Date startDate = DateUtils.asDate(birthdayLocal.with(TemporalAdjusters.firstDayOfMonth()));
            Date endDate = DateUtils.asDate(birthdayLocal.with(TemporalAdjusters.lastDayOfMonth()));
            // The birth-month segment is added only while the current month equals the birth
            // month, and each of its dates is blanked when the tier's matching start or end date
            // is null.
            if (nowLocal.getMonthValue() == birthdayLocal.getMonthValue()) {
                CardSegmentVO birthMonthSegment = new CardSegmentVO(SegSpecificType.BIRTH_MONTH.getSegmentNo() + "", SegSpecificType.BIRTH_MONTH.getSegmentNo() + "",
                        cardTier.getTierStartDate() == null ? "" : DateUtils.getDateStr(startDate, DateUtils.DateFormat.MMDDYYYY),
                        cardTier.getTierEndDate() == null ? "" : DateUtils.getDateStr(endDate, DateUtils.DateFormat.MMDDYYYY), "Siebel Segment", null);
                cardSegmentVOs.add(birthMonthSegment);
            }
        }

        // Card-specific segments come through queryCardSegmentVOs, so they pass
        // CacheCoreService.checkGlobalSegment first.
        cardSegmentVOs.addAll(queryCardSegmentVOs(cardNo));
        // MSG1场景需要进行加锁
        String lockKey = String.format(RedisKey.CARD_LOCK_MSG1_KEY.getKey(), cardNo);
        // When an MSG1 request's tryLock on the per-card key returns false, a marker segment
        // numbered MSG1_LOCK is appended; unlike the account view, nothing is zeroed.
        if (msg1Flag && !redissonLockUtil.tryLock(lockKey, 0, 30)) {
            CardSegmentVO lockSegment = new CardSegmentVO();
            lockSegment.setSegmentNo(SegSpecificType.MSG1_LOCK.getSegmentNo() + "");
            lockSegment.setSegmentName(SegSpecificType.MSG1_LOCK.getSegmentNo() + "");
            lockSegment.setSegmentStartDate("");
            lockSegment.setSegmentEndDate("");
            lockSegment.setSegmentType("Siebel Segment");
            lockSegment.setBusinessType(null);
            cardSegmentVOs.add(lockSegment);
        }
        // MC使用场景的segments 进行过滤
        if (mcFlag) {
            // For MC requests only segment numbers in MC_ATTENTION_SEGMENTS_NOS survive, and that
            // test also covers the synthetic tier, employee, birth-month and lock entries. Each
            // number string is parsed with Integer.valueOf, so this step needs every entry's
            // segmentNo to be numeric text.
            cardSegmentVOs.removeIf(cs -> !SegSpecificType.MC_ATTENTION_SEGMENTS_NOS.contains(Integer.valueOf(cs.getSegmentNo())));
        }
        return cardSegmentVOs;
    }

    /**
     * @param cardNo   cardNo
     * @param msg1Flag msg1Flag
     * @return List<CardSegmentVO></>
     */
    public List<CardSegmentVO> queryAllCardSegmentVOs(Long cardNo, boolean msg1Flag) {
        // Non-MC overload: tier dates are always blank here and no MC filter is applied.
        return queryAllCardSegmentVOs(cardNo, msg1Flag, false);
    }

    /**
     * 根据AccountId获取流水中最新的campaignId
     *
     * @param accountId accountId
     * @return campaignId
     */
    public String getCampaignIdByAccountId(Integer accountId, Date now) {
        // Finds winning records of this account whose window contains now, with the same bounds as
        // checkAccountEffecting: start strictly before now and end at or after now.
        Example winningRecordExample = new Example(CampaignWinningRecord.class);
        winningRecordExample.and().andEqualTo("accountId", accountId)
                .andLessThan("accountStartDate", now)
                .andGreaterThanOrEqualTo("accountEndDate", now);
        // Sorting by createAt descending and taking RowBounds(0, 1) keeps one row, so among
        // several live records the most recently created wins; with none the method returns null.
        winningRecordExample.orderBy("createAt").desc();
        List<CampaignWinningRecord> campaignWinningRecords = campaignWinningRecordMapper.selectByExampleAndRowBounds(winningRecordExample, new RowBounds(0, 1));
        if (!CollectionUtils.isEmpty(campaignWinningRecords)) {
            return campaignWinningRecords.get(0).getCampaignId();
        }
        return null;
    }

    /**
     * 检查account是否在有效期内
     */
    public boolean checkAccountEffecting(CardAccount cardAccount, Date now) {
        // A missing start or end date leaves that side open. Start must be strictly before now and
        // end at or after now, so an account starting exactly at now is not yet effective, while
        // one ending exactly at now still is.
        boolean startFlag = true;
        boolean endFlag = true;
        Date accountStartDate = cardAccount.getAccountStartDate();
        if (accountStartDate != null) {
            startFlag = accountStartDate.compareTo(now) < 0;
        }
        Date accountEndDate = cardAccount.getAccountEndDate();
        if (accountEndDate != null) {
            endFlag = accountEndDate.compareTo(now) >= 0;
        }
        return startFlag & endFlag;
    }

    public void checkEffectAccounts(List<AccOpItemDTO> accounts, boolean mmp3Flag) {
        // Loads every effective account definition from the cache with no scope filter. If that
        // list is empty, the id check is skipped and only the cashback check below runs.
        List<Account> allEffectedAccounts = cacheCoreService.queryAccounts(null, SegAndAccEnum.AccAndSegStatus.EFFECTED);
        if (!CollectionUtils.isEmpty(allEffectedAccounts)) {
            Set<Integer> accountIds = allEffectedAccounts.stream().map(Account::getAccountId).collect(Collectors.toSet());
            List<AccOpItemDTO> illegalAccs = accounts.stream().filter(a -> !accountIds.contains(a.getAccountId())).collect(Collectors.toList());
            // With mmp3Flag the whole call fails; without it the invalid items are removed from
            // the caller's list in place, so that list must be mutable and the caller sees it
            // shrink.
            if (illegalAccs.size() > 0) {
                if (mmp3Flag) {
                    logger.error("logId: {}, cardNo: {}, 所有生效的Accounts: {} , 待校验accounts: {}, 错误accounts: {} 错误", LogUtil.getLogId(), LogUtil.getRecordId(), JSON.toJSONString(allEffectedAccounts), JSON.toJSONString(accounts), JSON.toJSONString(illegalAccs));
                    throw new BaseException(CodeAndMsg.MEMBER_INFO_ACCOUNT_WRONG);
                } else {
                    accounts.removeAll(illegalAccs);
                }
            }
        }
        // The second check runs on whatever survived the first. An item is rejected when it is not
        // an INIT action, its account id belongs to a winning-type campaign activity current at
        // this moment, and it has no accountClass; for example a non-INIT change to such an
        // account with accountClass null is rejected.
        Map<Integer, CampaignActivityCacheAccountDTO> cashbackAccountMap = queryAllCampaignActivityAccountsMap(CampaignEnum.CampaignActivityType.CAMPAIGN_TYPE_WINNING);
        List<AccOpItemDTO> illegalAccs = accounts.stream().filter(a -> AccActionType.INIT != a.getActionType()
                && cashbackAccountMap.get(a.getAccountId()) != null && a.getAccountClass() == null).collect(Collectors.toList());
        if (illegalAccs.size() > 0) {
            // This check logs in both modes, while the first check logs only before throwing.
            logger.error("logId: {}, cardNo: {}, 修改cashback应该直接指定accountClass为AccountClass(即只能在cashback/use接口修改cashback先关account) 错误accounts: {}", LogUtil.getLogId(), LogUtil.getRecordId(), JSON.toJSONString(illegalAccs));
            if (mmp3Flag) {
                throw new BaseException(CodeAndMsg.MEMBER_INFO_CASHBACK_ACCOUNT_USE_SCOPE_WRONG);
            } else {
                accounts.removeAll(illegalAccs);
            }
        }
    }

    /**
     * 查询所有活动的accounts缓存
     *
     * @param campaignActivityType type
     */
    public List<CampaignActivityCacheAccountDTO> queryAllCampaignActivityAccounts(CampaignEnum.CampaignActivityType campaignActivityType) {
        // Flattens every activity of the given type current at new Date() into one (campaignId,
        // accountId) pair per account id; an activity with ids [1, 2] yields two pairs.
        List<CampaignActivityCacheDTO> campaignActivities = cacheCoreService.getCampaignActivities(campaignActivityType, new Date());
        List<CampaignActivityCacheAccountDTO> campaignActivityCacheAccounts = new CopyOnWriteArrayList<>();
        campaignActivities.forEach(ca -> {
            String campaignId = ca.getCampaignId();
            List<Integer> accountIds = ca.getAccountIds();
            for (Integer accountId : accountIds) {
                campaignActivityCacheAccounts.add(new CampaignActivityCacheAccountDTO(campaignId, accountId));
            }
        });
        return campaignActivityCacheAccounts;
    }

    /**
     * 查询所有活动的accounts缓存, 以accountId为key
     *
     * @param campaignActivityType type
     */
    public Map<Integer, CampaignActivityCacheAccountDTO> queryAllCampaignActivityAccountsMap(CampaignEnum.CampaignActivityType campaignActivityType) {
        // Keyed by accountId; if two current activities list the same account, toMap throws
        // IllegalStateException on the duplicate key.
        return queryAllCampaignActivityAccounts(campaignActivityType).stream().collect(Collectors.toMap(CampaignActivityCacheAccountDTO::getAccountId, Function.identity()));
    }

    public void checkEffectSegments(List<SegOpItemDTO> segments, boolean mmp3Flag) {
        // Same pattern as the id check in checkEffectAccounts: an empty effective list skips the
        // check, mmp3Flag throws, otherwise unknown segment numbers are removed from the caller's
        // list. Segments have no second, cashback-style check.
        List<Segment> allEffectedSegments = cacheCoreService.querySegments(null, SegAndAccEnum.AccAndSegStatus.EFFECTED);
        if (!CollectionUtils.isEmpty(allEffectedSegments)) {
            Set<Integer> segmentNos = allEffectedSegments.stream().map(Segment::getSegmentNo).collect(Collectors.toSet());
            List<SegOpItemDTO> illegalSegs = segments.stream().filter(s -> !segmentNos.contains(s.getSegmentNo())).collect(Collectors.toList());
            if (illegalSegs.size() > 0) {
                if (mmp3Flag) {
                    logger.error("logId: {}, cardNo: {}, 所有生效的Segments: {} , 待校验segments: {}错误", LogUtil.getLogId(), LogUtil.getRecordId(), JSON.toJSONString(allEffectedSegments), JSON.toJSONString(segments));
                    throw new BaseException(CodeAndMsg.MEMBER_INFO_SEGMENT_WRONG);
                } else {
                    segments.removeAll(illegalSegs);
                }
            }
        }
    }

    public ActivityAccSegResponseData getMcActivityAccSeg() {
        ActivityAccSegResponseData data = new ActivityAccSegResponseData();
        // Only READY definitions in MC scope are listed; every account is reported with value 0
        // and every segment with its number and name.
        List<Account> accounts = cacheCoreService.queryAccounts(SegAndAccEnum.AccAndSegEffectScope.MC, SegAndAccEnum.AccAndSegStatus.READY);
        List<ActivityAccountData> activityAccounts = new ArrayList<>();
        for (Account account : accounts) {
            activityAccounts.add(new ActivityAccountData(account.getAccountId(), 0));
        }
        List<Segment> segments = cacheCoreService.querySegments(SegAndAccEnum.AccAndSegEffectScope.MC, SegAndAccEnum.AccAndSegStatus.READY);
        List<ActivitySegmentData> activitySegments = new ArrayList<>();
        for (Segment segment : segments) {
            activitySegments.add(new ActivitySegmentData(segment.getSegmentNo(), segment.getSegmentName()));
        }
        data.setAccounts(activityAccounts);
        data.setSegments(activitySegments);
        return data;
    }

    /**
     * 校验发起方传递的accounts 和 segments
     */
    public CampaignEnum.CampaignActivityMode checkAccountsAndSegments(List<AccountCoreDTO> accounts, List<SegmentCoreDTO> segments) {
        // Campaign id and log id come from LogUtil's per-request context and serve only the error
        // logs.
        String campaignId = LogUtil.getRecordId();
        String logId = LogUtil.getLogId();
        CampaignEnum.CampaignActivityMode mode = null;
        List<Account> readyAccounts = cacheCoreService.queryAccounts(SegAndAccEnum.AccAndSegEffectScope.MC, SegAndAccEnum.AccAndSegStatus.READY);
        boolean accountFlag;
        // Each input list is checked only when non-empty. Every requested id must be among the
        // READY MC-scope definitions; containsAll ignores order and duplicates, so [3, 3] passes
        // when 3 is ready.
        if (accountFlag = !CollectionUtils.isEmpty(accounts)) {
            mode = CampaignEnum.CampaignActivityMode.ACCOUNT_MODE;
            List<Integer> readyAccountIds = getByMapper(readyAccounts, Account::getAccountId);
            List<Integer> accountIds = getByMapper(accounts, AccountCoreDTO::getAccountId);
            if (!readyAccountIds.containsAll(accountIds)) {
                logger.error("campaignId: {}, logId: {} 活动绑定的accounts没有全部处在未启用状态 readyAccountIds: {}, accountIds: {}",
                        campaignId, logId, JSON.toJSONString(readyAccountIds), JSON.toJSONString(accountIds));
                throw new BaseException(CodeAndMsg.CAMPAIGN_ACCOUNTS_ERROR);
            }
        }
        List<Segment> readySegments = cacheCoreService.querySegments(SegAndAccEnum.AccAndSegEffectScope.MC, SegAndAccEnum.AccAndSegStatus.READY);
        boolean segmentFlag;
        if (segmentFlag = !CollectionUtils.isEmpty(segments)) {
            mode = CampaignEnum.CampaignActivityMode.SEGMENT_MODE;
            List<Integer> readySegmentNos = getByMapper(readySegments, Segment::getSegmentNo);
            List<Integer> segmentNos = getByMapper(segments, SegmentCoreDTO::getSegmentNo);
            if (!getByMapper(readySegments, Segment::getSegmentNo).containsAll(getByMapper(segments, SegmentCoreDTO::getSegmentNo))) {
                logger.error("campaignId: {}, logId: {} 活动绑定的segments没有全部处在未启用状态 readySegmentNos: {}, segmentNos: {}",
                        campaignId, logId, JSON.toJSONString(readySegmentNos), JSON.toJSONString(segmentNos));
                throw new BaseException(CodeAndMsg.CAMPAIGN_SEGMENTS_ERROR);
            }
        }
        // Mode follows which lists were supplied: accounts only gives ACCOUNT_MODE, segments only
        // SEGMENT_MODE, both BOTH_MODE, and neither throws CAMPAIGN_MODE_ERROR. Both ready lists
        // are loaded even when the matching input list is empty.
        if (mode == null) {
            throw new BaseException(CodeAndMsg.CAMPAIGN_MODE_ERROR);
        }
        if (segmentFlag && accountFlag) {
            mode = CampaignEnum.CampaignActivityMode.BOTH_MODE;
        }
        return mode;
    }

    public <T, R> List<R> getByMapper(List<T> ts, Function<T, R> mapper) {
        // Projection helper for checkAccountsAndSegments; keeps input order and duplicates.
        return ts.stream().map(mapper).collect(Collectors.toList());
    }

    /**
     * A null or empty segmentNos list updates nothing. Only status is written, because the update
     * is selective and the other fields are null.
     */
    @Transactional(rollbackFor = Exception.class)
    public void updateSegmentsStatus(List<Integer> segmentNos, SegAndAccEnum.AccAndSegStatus status) {
        if (CollectionUtils.isEmpty(segmentNos)) {
            return;
        }
        // A single UPDATE covers all listed segment numbers, and numbers with no row match
        // nothing. rollbackFor Exception makes checked exceptions roll the transaction back too.
        Example segmentExample = new Example(Segment.class);
        segmentExample.and().andIn("segmentNo", segmentNos);
        Segment segment = new Segment();
        segment.setStatus(status.getStatus());
        segmentMapper.updateByExampleSelective(segment, segmentExample);
    }

    /**
     * Same as updateSegmentsStatus: an empty id list updates nothing, and only the status column
     * changes.
     */
    @Transactional(rollbackFor = Exception.class)
    public void updateAccountsStatus(List<Integer> accountIds, SegAndAccEnum.AccAndSegStatus status) {
        if (CollectionUtils.isEmpty(accountIds)) {
            return;
        }
        // A single statement matches every listed account id; ids with no row match nothing.
        Example accountExample = new Example(Account.class);
        accountExample.and().andIn("accountId", accountIds);
        Account account = new Account();
        account.setStatus(status.getStatus());
        accountMapper.updateByExampleSelective(account, accountExample);
    }

    /**
     * 给定segment 和 当前Tier 查询符合的cardNos
     *
     * @param conditionSegmentNo segmentNo
     * @param tiers              当前Tier
     */
    public List<Long> selectBySegmentAndTiers(Integer conditionSegmentNo, Set<Integer> tiers, Date now) {
        // Pure pass-through; the matching on segment, tiers and date is done by the custom mapper
        // query.
        return cardAccAndSegCustomMapper.selectBySegmentAndTiers(conditionSegmentNo, tiers, now);
    }

    /**
     * 删除卡的Account和Segment
     */
    public void deleteCardAccountAndSegment(List<Integer> accountIds, List<Integer> segmentNos) {
        // Each list is handled on its own, and a null or empty list skips its delete. The criteria
        // hold only ids, so card rows for those accounts and segments are removed for every card,
        // not one.
        if (!CollectionUtils.isEmpty(accountIds)) {
            Example cardAccountExample = new Example(CardAccount.class);
            cardAccountExample.and().andIn("accountId", accountIds);
            cardAccountMapper.deleteByExample(cardAccountExample);
        }
        if (!CollectionUtils.isEmpty(segmentNos)) {
            Example cardSegmentExample = new Example(CardSegment.class);
            cardSegmentExample.and().andIn("segmentNo", segmentNos);
            cardSegmentMapper.deleteByExample(cardSegmentExample);
        }
    }

}
