/*
 * Read-through cache over Redis for campaign activities, global grants, segments, accounts and
 * their config tables: each bulk query reads a JSON string under a fixed key, parses it when
 * present, and otherwise loads all rows through the mapper and writes them back before returning.
 * Finer lookups are in-memory stream filters over those full lists, so each call re-reads and
 * re-parses the whole cached list. The two check methods compare the cached global grants with a
 * card's current accounts or segments, append the missing ones to the caller's list and, under a
 * per-card lock, hand the same set to AccAndSegOperateService.dispose.
 */
package cn.lorrevo.mmp.common.base.manager;

import cn.lorrevo.mmp.common.base.domain.dto.AccAndSegOperate;
import cn.lorrevo.mmp.common.base.domain.dto.CampaignActivityCacheDTO;
import cn.lorrevo.mmp.common.base.domain.entity.Account;
import cn.lorrevo.mmp.common.base.domain.entity.CampaignActivityGlobalAccount;
import cn.lorrevo.mmp.common.base.domain.entity.CampaignActivityGlobalSegment;
import cn.lorrevo.mmp.common.base.domain.entity.CardAccount;
import cn.lorrevo.mmp.common.base.domain.entity.CardSegment;
import cn.lorrevo.mmp.common.base.domain.entity.ConfigAccount;
import cn.lorrevo.mmp.common.base.domain.entity.ConfigSegment;
import cn.lorrevo.mmp.common.base.domain.entity.Segment;
import cn.lorrevo.mmp.common.base.enums.CampaignEnum;
import cn.lorrevo.mmp.common.base.enums.OperationType;
import cn.lorrevo.mmp.common.base.enums.SegAndAccEnum;
import cn.lorrevo.mmp.common.base.mapper.AccountMapper;
import cn.lorrevo.mmp.common.base.mapper.CampaignActivityGlobalAccountMapper;
import cn.lorrevo.mmp.common.base.mapper.CampaignActivityGlobalSegmentMapper;
import cn.lorrevo.mmp.common.base.mapper.ConfigAccountMapper;
import cn.lorrevo.mmp.common.base.mapper.ConfigSegmentMapper;
import cn.lorrevo.mmp.common.base.mapper.SegmentMapper;
import cn.lorrevo.mmp.common.base.mapper_custom.CampaignActivityCustomMapper;
import cn.lorrevo.mmp.common.base.service.AccAndSegOperateService;
import cn.lorrevo.mmp.common.constant.RedisKey;
import cn.lorrevo.mmp.common.constant.RedisUnFormatKey;
import cn.lorrevo.mmp.common.util.DateUtils;
import cn.lorrevo.mmp.common.util_inject.RedisUtil;
import cn.lorrevo.mmp.common.util_inject.RedissonLockUtil;

import com.alibaba.fastjson.JSON;

import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Service
public class CacheCoreService {

    private final CampaignActivityCustomMapper campaignActivityCustomMapper;

    private final CampaignActivityGlobalAccountMapper campaignActivityGlobalAccountMapper;

    private final CampaignActivityGlobalSegmentMapper campaignActivityGlobalSegmentMapper;

    private final RedisUtil redisUtil;

    private final RedissonLockUtil redissonLockUtil;

    private final SegmentMapper segmentMapper;

    private final ConfigSegmentMapper configSegmentMapper;

    private final AccountMapper accountMapper;

    private final ConfigAccountMapper configAccountMapper;

    /**
     * Injected by field rather than through the constructor; only the two check methods use it.
     */
    @Autowired
    private AccAndSegOperateService accAndSegOperateService;

    /**
     * Cache-aside: a non-empty Redis string is parsed as a JSON array; on a miss, meaning a
     * missing or empty string, the effective activities are loaded from the database and written
     * back so the next call reads from Redis.
     */
    public List<CampaignActivityCacheDTO> getCampaignActivities() {
        List<CampaignActivityCacheDTO> campaignActivities;
        String campaignActivitiesStr = redisUtil.get(RedisUnFormatKey.CAMPAIGN_ACTIVITY_ALL.getKey());
        if (!StringUtils.isEmpty(campaignActivitiesStr)) {
            campaignActivities = JSON.parseArray(campaignActivitiesStr, CampaignActivityCacheDTO.class);
        } else {
            // 已生效的营销与活动
            campaignActivities = campaignActivityCustomMapper.getEffectedCampaignActivities();
            redisUtil.setJSON(RedisUnFormatKey.CAMPAIGN_ACTIVITY_ALL.getKey(), campaignActivities);
        }
        return campaignActivities;
    }

    /**
     * Narrows the cached activities in memory; a null type or null date drops that criterion, so
     * passing both null returns every cached activity.
     */
    public List<CampaignActivityCacheDTO> getCampaignActivities(CampaignEnum.CampaignActivityType campaignActivityType,
                                                                Date date) {
        return getCampaignActivities().stream().filter(c -> {
            boolean flag = true;
            if (campaignActivityType != null) {
                // Equals is called on the requested type, so a cached activity with a null type
                // counts as a mismatch rather than an error.
                flag = campaignActivityType.getType().equals(c.getType());
            }
            if (date != null) {
                // Half-open window: with start S and end E, a date equal to S is kept and a date
                // equal to E is excluded. Each activity needs non-null start and end dates when a
                // date is given, since Date.compareTo throws on null.
                flag &= date.compareTo(c.getStartDate()) >= 0 && date.compareTo(c.getEndDate()) < 0;
            }
            return flag;
        }).collect(Collectors.toList());
    }

    /**
     * Same cache-aside pattern as getCampaignActivities with the branches swapped; a miss loads
     * every global account row, without any date filtering, and caches it.
     */
    public List<CampaignActivityGlobalAccount> getAllGlobalAccounts() {
        List<CampaignActivityGlobalAccount> globalAccounts;
        String globalAccountsStr = redisUtil.get(RedisUnFormatKey.CAMPAIGN_ACTIVITY_GLOBAL_ACCOUNTS.getKey());
        if (StringUtils.isEmpty(globalAccountsStr)) {
            globalAccounts = campaignActivityGlobalAccountMapper.selectAll();
            redisUtil.setJSON(RedisUnFormatKey.CAMPAIGN_ACTIVITY_GLOBAL_ACCOUNTS.getKey(), globalAccounts);
        } else {
            globalAccounts = JSON.parseArray(globalAccountsStr, CampaignActivityGlobalAccount.class);
        }
        return globalAccounts;
    }

    /**
     * Segment counterpart of getAllGlobalAccounts, cached under its own key.
     */
    public List<CampaignActivityGlobalSegment> getAllGlobalSegments() {
        List<CampaignActivityGlobalSegment> globalSegments;
        String globalSegmentsStr = redisUtil.get(RedisUnFormatKey.CAMPAIGN_ACTIVITY_GLOBAL_SEGMENTS.getKey());
        if (StringUtils.isEmpty(globalSegmentsStr)) {
            globalSegments = campaignActivityGlobalSegmentMapper.selectAll();
            redisUtil.setJSON(RedisUnFormatKey.CAMPAIGN_ACTIVITY_GLOBAL_SEGMENTS.getKey(), globalSegments);
        } else {
            globalSegments = JSON.parseArray(globalSegmentsStr, CampaignActivityGlobalSegment.class);
        }
        return globalSegments;
    }

    /**
     * Keeps only grants that DateUtils.isEffected judges active at the given instant; the result
     * is a new list built by the stream, so later removeIf calls on it leave the source list
     * untouched.
     */
    public List<CampaignActivityGlobalAccount> getEffectingGlobalAccounts(Date now) {
        List<CampaignActivityGlobalAccount> allGlobalAccounts = getAllGlobalAccounts();
        return allGlobalAccounts.stream()
                .filter(account -> DateUtils.isEffected(account.getAccountStartDate(), account.getAccountEndDate(), now))
                .collect(Collectors.toList());
    }

    /**
     * Segment counterpart of getEffectingGlobalAccounts.
     */
    public List<CampaignActivityGlobalSegment> getEffectingGlobalSegments(Date now) {
        List<CampaignActivityGlobalSegment> allGlobalSegments = getAllGlobalSegments();
        return allGlobalSegments.stream()
                .filter(segment -> DateUtils.isEffected(segment.getSegmentStartDate(), segment.getSegmentEndDate(), now))
                .collect(Collectors.toList());
    }

    /**
     * Tops up a card with any global campaign accounts it lacks. cardAccounts is both input and
     * output: new entries are appended so the caller sees them without reloading. Example: if the
     * card already holds global account 3000 and the effective globals are 1000 and 3000, only
     * 1000 is built and sent. Rollback is configured for any Exception thrown inside, including
     * one from dispose.
     */
    @Transactional(rollbackFor = Exception.class)
    public void checkGlobalAccount(Long cardNo, List<CardAccount> cardAccounts) {
        Date now = new Date();
        // Only accounts in the global campaign class count as already granted; an account with the
        // same ID but another class does not block the global grant.
        Set<Integer> hasGlobalAccountIds = cardAccounts.stream()
                .filter(ca -> Objects.equals(SegAndAccEnum.AccountClass.CAMPAIGN_TYPE_GLOBAL.getClazz(), ca.getAccountClass())).map(CardAccount::getAccountId)
                .collect(Collectors.toSet());
        List<CampaignActivityGlobalAccount> effectingGlobalAccounts = this.getEffectingGlobalAccounts(now);
        // With nothing effective there is nothing to grant, and the lock is never touched.
        if (CollectionUtils.isEmpty(effectingGlobalAccounts)) {
            return;
        }

        if (hasGlobalAccountIds.size() > 0) {
            effectingGlobalAccounts.removeIf(next -> hasGlobalAccountIds.contains(next.getAccountId()));
        }
        if (effectingGlobalAccounts.size() > 0) {
            String lockKey = String.format(RedisKey.CARD_ACTIVITY_GLOBAL_ACCOUNTS.getKey(), cardNo);
            // The lock key is built per card, so different cards proceed in parallel. When tryLock
            // returns false, nothing is built or appended and the method returns without error,
            // leaving cardAccounts as it was.
            if (redissonLockUtil.tryLock(lockKey, 0, 30)) {
                AccAndSegOperate.Builder builder = AccAndSegOperate.newBuilder(cardNo, OperationType.CAMPAIGN_GLOBAL, null);
                effectingGlobalAccounts.stream().forEach(globalAccount -> {
                    Integer accountId = globalAccount.getAccountId();
                    Integer accountValue = globalAccount.getAccountValue();
                    Integer accountCountLimit = globalAccount.getAccountCountLimit();
                    Date accountStartDate = globalAccount.getAccountStartDate();
                    Date accountEndDate = globalAccount.getAccountEndDate();
                    String campaignId = globalAccount.getCampaignId();
                    CardAccount cardAccount = new CardAccount();
                    cardAccount.setCardNo(cardNo);
                    cardAccount.setAccountId(accountId);
                    cardAccount.setAccountValue(accountValue);
                    cardAccount.setAccountEndDate(accountEndDate);
                    cardAccount.setAccountStartDate(accountStartDate);
                    cardAccount.setAccountCountLimit(accountCountLimit);
                    // A fresh grant starts with zero uses.
                    cardAccount.setAccountUseCount(0);
                    cardAccount.setCampaignId(campaignId);
                    cardAccount.setAccountClass(SegAndAccEnum.AccountClass.CAMPAIGN_TYPE_GLOBAL.getClazz());
                    cardAccount.setUpdateAt(now);
                    // The in-memory row and the builder entry below carry the same values, so the
                    // caller's list matches what is sent to dispose.
                    cardAccounts.add(cardAccount);

                    builder.addInitAcc(accountId,
                            accountValue,
                            accountStartDate,
                            accountEndDate,
                            accountCountLimit,
                            null,
                            null,
                            campaignId,
                            SegAndAccEnum.AccountClass.CAMPAIGN_TYPE_GLOBAL);
                });
                AccAndSegOperate build = builder.build();
                accAndSegOperateService.dispose(build);
                // Released after dispose so the whole grant step for this card runs while the lock
                // is held.
                redissonLockUtil.unlock(lockKey);
            }
        }
    }

    /**
     * Segment counterpart of checkGlobalAccount with the same flow: skip when no global segment is
     * effective, drop segment numbers the card already holds in the global class, then under a
     * per-card lock append the missing CardSegment rows to cardSegments and pass the same set to
     * dispose. Its lock key comes from a different key template than the account one.
     */
    @Transactional(rollbackFor = Exception.class)
    public void checkGlobalSegment(Long cardNo, List<CardSegment> cardSegments) {
        Date now = new Date();
        Set<Integer> hasGlobalSegmentNos = cardSegments.stream()
                .filter(ca -> Objects.equals(SegAndAccEnum.SegmentClass.CAMPAIGN_TYPE_GLOBAL.getClazz(), ca.getSegmentClass())).map(CardSegment::getSegmentNo)
                .collect(Collectors.toSet());
        List<CampaignActivityGlobalSegment> effectingGlobalSegments = this.getEffectingGlobalSegments(now);
        if (CollectionUtils.isEmpty(effectingGlobalSegments)) {
            return;
        }

        if (hasGlobalSegmentNos.size() > 0) {
            effectingGlobalSegments.removeIf(next -> hasGlobalSegmentNos.contains(next.getSegmentNo()));
        }
        if (effectingGlobalSegments.size() > 0) {
            String lockKey = String.format(RedisKey.CARD_ACTIVITY_GLOBAL_SEGMENTS.getKey(), cardNo);
            if (redissonLockUtil.tryLock(lockKey, 0, 30)) {
                AccAndSegOperate.Builder builder = AccAndSegOperate.newBuilder(cardNo, OperationType.CAMPAIGN_GLOBAL, null);
                effectingGlobalSegments.stream().forEach(globalSegment -> {

                    Integer segmentNo = globalSegment.getSegmentNo();
                    Date segmentStartDate = globalSegment.getSegmentStartDate();
                    Date segmentEndDate = globalSegment.getSegmentEndDate();
                    String campaignId = globalSegment.getCampaignId();

                    // The segment name is just the number as text, e.g. segment 7 gets the name
                    // "7"; the builder call below derives the same string.
                    String segmentName = segmentNo + "";

                    // 群组
                    CardSegment cardSegment = new CardSegment();
                    cardSegment.setCardNo(cardNo);
                    cardSegment.setSegmentNo(segmentNo);
                    cardSegment.setSegmentEndDate(segmentEndDate);
                    cardSegment.setSegmentStartDate(segmentStartDate);
                    // Global grants carry no segment type or business type, here and in the
                    // builder entry.
                    cardSegment.setSegmentType(null);
                    cardSegment.setSegmentName(segmentName);
                    cardSegment.setBusinessType(null);
                    cardSegment.setCampaignId(campaignId);
                    cardSegment.setSegmentClass(SegAndAccEnum.SegmentClass.CAMPAIGN_TYPE_GLOBAL.getClazz());
                    cardSegment.setUpdateAt(now);
                    cardSegments.add(cardSegment);
                    // Rereads the same fields from globalSegment instead of the locals above; the
                    // values are identical.
                    builder.addInitSeg(globalSegment.getSegmentNo(),
                            globalSegment.getSegmentStartDate(),
                            globalSegment.getSegmentEndDate(), globalSegment.getSegmentNo() + "",
                            null,
                            null,
                            globalSegment.getCampaignId(), SegAndAccEnum.SegmentClass.CAMPAIGN_TYPE_GLOBAL);
                });
                AccAndSegOperate build = builder.build();
                accAndSegOperateService.dispose(build);

                redissonLockUtil.unlock(lockKey);
            }
        }
    }

    /**
     * Cache-aside over the full segment table regardless of status or scope; callers filter
     * afterwards.
     */
    public List<Segment> queryAllSegments() {
        String segmentStr = redisUtil.get(RedisUnFormatKey.CAMPAIGN_SEGMENT_ALL.getKey());
        List<Segment> segments;
        if (StringUtils.isEmpty(segmentStr)) {
            segments = segmentMapper.selectAll();
            redisUtil.setJSON(RedisUnFormatKey.CAMPAIGN_SEGMENT_ALL.getKey(), segments);
        } else {
            segments = JSON.parseArray(segmentStr, Segment.class);
        }
        return segments;
    }

    /**
     * Account counterpart of queryAllSegments.
     */
    public List<Account> queryAllAccounts() {
        String accountStr = redisUtil.get(RedisUnFormatKey.CAMPAIGN_ACCOUNT_ALL.getKey());
        List<Account> accounts;
        if (StringUtils.isEmpty(accountStr)) {
            accounts = accountMapper.selectAll();
            redisUtil.setJSON(RedisUnFormatKey.CAMPAIGN_ACCOUNT_ALL.getKey(), accounts);
        } else {
            accounts = JSON.parseArray(accountStr, Account.class);
        }
        return accounts;
    }

    /**
     * Status is mandatory: a null status argument, or a cached account with a null status, throws
     * NullPointerException. Scope is optional and compared with equals, so a null scope keeps
     * every scope.
     */
    public List<Account> queryAccounts(SegAndAccEnum.AccAndSegEffectScope scope,
                                       SegAndAccEnum.AccAndSegStatus status) {

        return queryAllAccounts().stream().filter(s -> {
            boolean flag = status.getStatus() == s.getStatus().intValue();
            if (scope != null) {
                flag &= scope.getEffectScope().equals(s.getEffectScope());
            }
            return flag;
        }).collect(Collectors.toList());
    }

    /**
     * Same filtering rules as queryAccounts, applied to segments.
     */
    public List<Segment> querySegments(SegAndAccEnum.AccAndSegEffectScope scope,
                                       SegAndAccEnum.AccAndSegStatus status) {

        return queryAllSegments().stream().filter(s -> {
            boolean flag = status.getStatus() == s.getStatus().intValue();
            if (scope != null) {
                flag &= scope.getEffectScope().equals(s.getEffectScope());
            }
            return flag;
        }).collect(Collectors.toList());
    }

    /**
     * Searches only effective segments of any scope and returns the first match in cached order,
     * or null; segmentNo must not be null because equals is called on it.
     */
    public Segment findSegmentBySegmentNo(Integer segmentNo) {
        return querySegments(null, SegAndAccEnum.AccAndSegStatus.EFFECTED)
                .stream()
                .filter(s -> segmentNo.equals(s.getSegmentNo()))
                .findFirst()
                .orElse(null);
    }

    /**
     * Account counterpart of findSegmentBySegmentNo; accountId must not be null.
     */
    public Account findAccountByAccountId(Integer accountId) {
        return queryAccounts(null, SegAndAccEnum.AccAndSegStatus.EFFECTED)
                .stream()
                .filter(a -> accountId.equals(a.getAccountId()))
                .findFirst()
                .orElse(null);
    }

    /**
     * Cache-aside over the whole config segment table; the finders that use it apply no status
     * filter.
     */
    public List<ConfigSegment> queryAllConfigSegments() {
        String ConfigSegmentStr = redisUtil.get(RedisUnFormatKey.CAMPAIGN_SEGMENT_CONFIG_ALL.getKey());
        List<ConfigSegment> configSegments;
        if (StringUtils.isEmpty(ConfigSegmentStr)) {
            configSegments = configSegmentMapper.selectAll();
            redisUtil.setJSON(RedisUnFormatKey.CAMPAIGN_SEGMENT_CONFIG_ALL.getKey(), configSegments);
        } else {
            configSegments = JSON.parseArray(ConfigSegmentStr, ConfigSegment.class);
        }
        return configSegments;
    }

    /**
     * Config account counterpart of queryAllConfigSegments.
     */
    public List<ConfigAccount> queryAllConfigAccounts() {
        String ConfigAccountStr = redisUtil.get(RedisUnFormatKey.CAMPAIGN_ACCOUNT_CONFIG_ALL.getKey());
        List<ConfigAccount> configAccounts;
        if (StringUtils.isEmpty(ConfigAccountStr)) {
            configAccounts = configAccountMapper.selectAll();
            redisUtil.setJSON(RedisUnFormatKey.CAMPAIGN_ACCOUNT_CONFIG_ALL.getKey(), configAccounts);
        } else {
            configAccounts = JSON.parseArray(ConfigAccountStr, ConfigAccount.class);
        }
        return configAccounts;
    }

    /**
     * Returns the first config segment with an equal business type, or null. Equals is called on
     * each row's value, so every row scanned must have a non-null business type, while a null
     * argument simply matches nothing.
     */
    public ConfigSegment findConfigSegmentByBusinessType(String businessType) {

        return queryAllConfigSegments()
                .stream()
                .filter(s -> s.getBusinessType().equals(businessType))
                .findFirst()
                .orElse(null);

    }

    /**
     * Same shape as findConfigSegmentByBusinessType, matching on segment number; every row scanned
     * needs a non-null segment number.
     */
    public ConfigSegment findConfigSegmentBySegmentNo(Integer segmentNo) {

        return queryAllConfigSegments()
                .stream()
                .filter(s -> s.getSegmentNo().equals(segmentNo))
                .findFirst()
                .orElse(null);

    }

    /**
     * First config account with the given account ID, or null; every row scanned needs a non-null
     * account ID.
     */
    public ConfigAccount findConfigAccountByAccountId(Integer accountId) {

        return queryAllConfigAccounts()
                .stream()
                .filter(a -> a.getAccountId().equals(accountId))
                .findFirst()
                .orElse(null);
    }

    /**
     * Matches on campaign ID; if several config accounts share one, the first in cached order
     * wins, and every row scanned needs a non-null campaign ID.
     */
    public ConfigAccount findConfigAccountByCampaignId(String campaignId) {

        return queryAllConfigAccounts()
                .stream()
                .filter(a -> a.getCampaignId().equals(campaignId))
                .findFirst()
                .orElse(null);
    }

    /**
     * Receives every collaborator except AccAndSegOperateService, so that field is not yet set
     * while this constructor runs.
     */
    public CacheCoreService(CampaignActivityCustomMapper campaignActivityCustomMapper, CampaignActivityGlobalAccountMapper campaignActivityGlobalAccountMapper, CampaignActivityGlobalSegmentMapper campaignActivityGlobalSegmentMapper, RedisUtil redisUtil, RedissonLockUtil redissonLockUtil, SegmentMapper segmentMapper, ConfigSegmentMapper configSegmentMapper, AccountMapper accountMapper, ConfigAccountMapper configAccountMapper) {
        this.campaignActivityCustomMapper = campaignActivityCustomMapper;
        this.campaignActivityGlobalAccountMapper = campaignActivityGlobalAccountMapper;
        this.campaignActivityGlobalSegmentMapper = campaignActivityGlobalSegmentMapper;
        this.redisUtil = redisUtil;
        this.redissonLockUtil = redissonLockUtil;
        this.segmentMapper = segmentMapper;
        this.configSegmentMapper = configSegmentMapper;
        this.accountMapper = accountMapper;
        this.configAccountMapper = configAccountMapper;
    }
}
