/*
 * Serves campaign data (activities, global accounts and segments, segments, accounts and their
 * configs) from Redis. Each list uses one fixed key: when the stored string is empty, the list is
 * read from its mapper and written back as JSON. Finder and filter methods always start from these
 * full lists and select matches in memory. The two check methods compare a card's current entries
 * with the global entries in effect now. They append the missing ones to the caller's list and to
 * an AccAndSegOperate builder, but only while holding a per-card lock.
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

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Service
public class CacheCoreService {

	private final CampaignActivityCustomMapper campaignActivityCustomMapper;
	private final CampaignActivityGlobalAccountMapper campaignActivityGlobalAccountMapper;
	private final CampaignActivityGlobalSegmentMapper campaignActivityGlobalSegmentMapper;
	/**
	 * The only store for every cached list; each list lives under its own fixed key from
	 * RedisUnFormatKey.
	 */
	private final RedisUtil redisUtil;
	/**
	 * Guards the per-card global account and segment grants so two requests for the same card do
	 * not both append the same entries.
	 */
	private final RedissonLockUtil redissonLockUtil;
	private final SegmentMapper segmentMapper;
	private final ConfigSegmentMapper configSegmentMapper;
	private final AccountMapper accountMapper;
	private final ConfigAccountMapper configAccountMapper;

	/**
	 * A non-empty cached string is parsed as a JSON array. Otherwise the mapper's effective
	 * activities are loaded and cached, so the first call after the key is cleared hits the
	 * database.
	 */
	public List<CampaignActivityCacheDTO> getCampaignActivities() {
		String campaignActivitiesStr = redisUtil.get(RedisUnFormatKey.CAMPAIGN_ACTIVITY_ALL.getKey());
		List<CampaignActivityCacheDTO> campaignActivities;
		if (!StringUtils.isEmpty(campaignActivitiesStr)){
			campaignActivities = JSON.parseArray(campaignActivitiesStr, CampaignActivityCacheDTO.class);
		}else{
			campaignActivities = campaignActivityCustomMapper.getEffectedCampaignActivities();
			redisUtil.setJSON(RedisUnFormatKey.CAMPAIGN_ACTIVITY_ALL.getKey(), campaignActivities);
		}
		return campaignActivities;
	}

	/**
	 * A null type or date switches that filter off; with both null, every cached activity is
	 * returned.
	 */
	public List<CampaignActivityCacheDTO> getCampaignActivities(CampaignEnum.CampaignActivityType campaignActivityType, Date date) {
		return getCampaignActivities().stream().filter(c -> {
			boolean flag = true;
			if (campaignActivityType != null) {
				flag = campaignActivityType.getType().equals(c.getType());
			}
			if (date != null) {

				// The window is half-open. With start 1 Mar and end 10 Mar, a date of 1 Mar passes
				// and 10 Mar is excluded. The &= keeps the type result, so both conditions must
				// hold.
				flag  &= date.compareTo(c.getStartDate()) >= 0 && date.compareTo(c.getEndDate()) < 0;
			}
			return flag;
		}).collect(Collectors.toList());
	}

	/**
	 * Get all global accounts, from cache or database
	 * @return
	 */
	public List<CampaignActivityGlobalAccount> getAllGlobalAccounts() {
		//get campaign global account
		String globalAccountsStr = redisUtil.get(RedisUnFormatKey.CAMPAIGN_ACTIVITY_GLOBAL_ACCOUNTS.getKey());
		List<CampaignActivityGlobalAccount> globalAccounts;
		// An empty result from selectAll is still written back, so later calls parse an empty
		// array.
		if (StringUtils.isEmpty(globalAccountsStr)) {
			globalAccounts = campaignActivityGlobalAccountMapper.selectAll();
			redisUtil.setJSON(RedisUnFormatKey.CAMPAIGN_ACTIVITY_GLOBAL_ACCOUNTS.getKey(), globalAccounts);
		} else {
			globalAccounts = JSON.parseArray(globalAccountsStr, CampaignActivityGlobalAccount.class);
		}
		return globalAccounts;
	}

	/**
	 * Get all global segments, from cache or database
	 * @return
	 */
	public List<CampaignActivityGlobalSegment> getAllGlobalSegments() {
		//get all global segments from cache
		String globalSegmentsStr = redisUtil.get(RedisUnFormatKey.CAMPAIGN_ACTIVITY_GLOBAL_SEGMENTS.getKey());
		List<CampaignActivityGlobalSegment> globalSegments;
		// Same read-through rule as the global accounts: an empty or missing cache string triggers
		// selectAll and a write-back.
		if (StringUtils.isEmpty(globalSegmentsStr)) {
			globalSegments = campaignActivityGlobalSegmentMapper.selectAll();
			redisUtil.setJSON(RedisUnFormatKey.CAMPAIGN_ACTIVITY_GLOBAL_SEGMENTS.getKey(), globalSegments);
		} else {
			globalSegments = JSON.parseArray(globalSegmentsStr, CampaignActivityGlobalSegment.class);
		}
		return globalSegments;
	}

	/**
	 * Query global account list in current time
	 *
	 * @param now now
	 * @return Query account list
	 */
	public List<CampaignActivityGlobalAccount> getEffectingGlobalAccounts(Date now) {

		// Effectiveness is decided per row by DateUtils.isEffected with the account's own start
		// and end dates against the given time.
		List<CampaignActivityGlobalAccount> allGlobalAccounts = getAllGlobalAccounts();
		return allGlobalAccounts.stream().filter(campaignActivityGlobalAccount -> DateUtils.isEffected(campaignActivityGlobalAccount.getAccountStartDate(), campaignActivityGlobalAccount.getAccountEndDate(), now)).collect(Collectors.toList());
	}

	/**
	 * Query global segment list in current time
	 *
	 * @param now now
	 * @return Query segment list
	 */
	public List<CampaignActivityGlobalSegment> getEffectingGlobalSegments(Date now) {
		List<CampaignActivityGlobalSegment> allGlobalSegments = getAllGlobalSegments();
		return allGlobalSegments.stream().filter(campaignActivityGlobalSegment -> DateUtils.isEffected(campaignActivityGlobalSegment.getSegmentStartDate(), campaignActivityGlobalSegment.getSegmentEndDate(), now)).collect(Collectors.toList());
	}

	/**
	 * Takes the card's current accounts and appends, in place, every global account in effect now
	 * that the card does not yet hold. The caller sees the additions through the same list.
	 */
	@Transactional(rollbackFor = Exception.class)
	public void checkGlobalAccount(Long cardNo, List<CardAccount> cardAccounts) {

		Date now = new Date();
		// Only entries of the global account class count here, so a card holding account 5 under
		// another class still receives global account 5.
		Set<Integer> hasGlobalAccountIds = cardAccounts.stream().filter(ca ->
				Objects.equals(SegAndAccEnum.AccountClass.CAMPAIGN_TYPE_GLOBAL.getClazz(),ca.getAccountClass())
				).map(CardAccount::getAccountId).collect(Collectors.toSet());

		List<CampaignActivityGlobalAccount> effectingGlobalAccounts = getEffectingGlobalAccounts(now);
		// With nothing in effect, the method returns before locking or building anything.
		if (CollectionUtils.isEmpty(effectingGlobalAccounts)){
			return;
		}
		if (hasGlobalAccountIds.size() > 0){
			// Example: accounts 1, 2 and 3 in effect and the card already holds global 2, so only
			// 1 and 3 remain to add.
			effectingGlobalAccounts.removeIf(next -> hasGlobalAccountIds.contains(next.getAccountId()));
		}
		if (effectingGlobalAccounts.size() > 0){
			String lockKey = String.format(RedisKey.CARD_ACTIVITY_GLOBAL_ACCOUNTS.getKey(), cardNo);
			// If the card's lock cannot be taken, nothing is appended or built, and the caller's
			// list is left unchanged.
			if (redissonLockUtil.tryLock(lockKey, 0, 30)){
				AccAndSegOperate.Builder builder = AccAndSegOperate.newBuilder(cardNo, OperationType.CAMPAIGN_GLOBAL, null);
				effectingGlobalAccounts.stream().forEach(globalAccount ->{
					Integer accountId = globalAccount.getAccountId();
					Integer accountValue = globalAccount.getAccountValue();
					Integer accountCountLimit = globalAccount.getAccountCountLimit();
					Date accountStartDate = globalAccount.getAccountStartDate();
					Date accountEndDate = globalAccount.getAccountEndDate();
					String campaignId = globalAccount.getCampaignId();
					// Each new card account copies value, count limit, dates and campaign id from
					// the global account, so it matches the builder entry added below.
					CardAccount cardAccount = new CardAccount();
					cardAccount.setCardNo(cardNo);
					cardAccount.setAccountId(accountId);
					cardAccount.setAccountValue(accountValue);
					cardAccount.setAccountEndDate(accountEndDate);
					cardAccount.setAccountStartDate(accountStartDate);
					cardAccount.setAccountCountLimit(accountCountLimit);
					// A freshly granted account starts with zero uses.
					cardAccount.setAccountUseCount(0);
					cardAccount.setCampaignId(campaignId);
					cardAccount.setAccountClass(SegAndAccEnum.AccountClass.CAMPAIGN_TYPE_GLOBAL.getClazz());
					cardAccount.setUpdateAt(now);
					cardAccounts.add(cardAccount);
					builder.addInitAcc(accountId, accountValue, accountStartDate, accountEndDate, accountCountLimit, null, null, campaignId, SegAndAccEnum.AccountClass.CAMPAIGN_TYPE_GLOBAL);
				});
				// Built only after every missing account has been added, so all grants for this
				// card go through one builder.
				builder.build();
				redissonLockUtil.unlock(lockKey);
			}
		}
	}

	/**
	 * Mirror of checkGlobalAccount for segments: the caller's list gains every global segment in
	 * effect now that the card lacks, under a per-card segment lock.
	 */
	@Transactional(rollbackFor = Exception.class)
	public void checkGlobalSegment(Long cardNo, List<CardSegment> cardSegments){
		Date now = new Date();
		// Matching is by segment number among entries of the global segment class only.
		Set<Integer> hasGlobalSegmentNos = cardSegments.stream().filter(ca ->
				Objects.equals(SegAndAccEnum.SegmentClass.CAMPAIGN_TYPE_GLOBAL.getClazz(),ca.getSegmentClass())
		).map(CardSegment::getSegmentNo).collect(Collectors.toSet());
		List<CampaignActivityGlobalSegment> effectingGlobalSegments = getEffectingGlobalSegments(now);
		if (CollectionUtils.isEmpty(effectingGlobalSegments)){
			return;
		}
		if (hasGlobalSegmentNos.size() > 0){
			effectingGlobalSegments.removeIf(next -> hasGlobalSegmentNos.contains(next.getSegmentNo()));
		}
		if (effectingGlobalSegments.size() > 0){
			String lockKey = String.format(RedisKey.CARD_ACTIVITY_GLOBAL_SEGMENTS.getKey(), cardNo);
			// As with accounts, failing to take the lock leaves both the caller's list and the
			// builder untouched.
			if (redissonLockUtil.tryLock(lockKey, 0, 30)){
				AccAndSegOperate.Builder builder = AccAndSegOperate.newBuilder(cardNo, OperationType.CAMPAIGN_GLOBAL, null);

				effectingGlobalSegments.stream().forEach(globalSegment -> {
					Integer segmentNo = globalSegment.getSegmentNo();
					Date segmentStartDate = globalSegment.getSegmentStartDate();
					Date segmentEndDate = globalSegment.getSegmentEndDate();
					String campaignId = globalSegment.getCampaignId();
					// The segment number doubles as its name, for example 105 becomes "105"; the
					// builder receives the same string.
					String segmentName = segmentNo + "";
					CardSegment cardSegment = new CardSegment();
					cardSegment.setCardNo(cardNo);
					cardSegment.setSegmentNo(segmentNo);
					cardSegment.setSegmentEndDate(segmentEndDate);
					cardSegment.setSegmentStartDate(segmentStartDate);
					// Type and business type are left null for global segments, and the builder is
					// given nulls in the matching positions.
					cardSegment.setSegmentType(null);
					cardSegment.setSegmentName(segmentName);
					cardSegment.setBusinessType(null);
					cardSegment.setCampaignId(campaignId);
					cardSegment.setSegmentClass(SegAndAccEnum.SegmentClass.CAMPAIGN_TYPE_GLOBAL.getClazz());
					cardSegment.setUpdateAt(now);
					cardSegments.add(cardSegment);
					builder.addInitSeg(globalSegment.getSegmentNo(), globalSegment.getSegmentStartDate(), globalSegment.getSegmentEndDate(), globalSegment.getSegmentNo() + "", null, null, globalSegment.getCampaignId(), SegAndAccEnum.SegmentClass.CAMPAIGN_TYPE_GLOBAL);
				});
				builder.build();
				redissonLockUtil.unlock(lockKey);
			}
		}
	}

	/**
	 * Every segment row, cached under one key and reloaded from selectAll whenever the cached
	 * string is empty.
	 */
	public List<Segment> queryAllSegments(){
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

	public List<Account> queryAllAccounts(){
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
	 * Status is required and compared on every row; a null scope skips the scope check.
	 */
	public List<Account> queryAccounts(SegAndAccEnum.AccAndSegEffectScope scope, SegAndAccEnum.AccAndSegStatus status){
		return queryAllAccounts().stream().filter(s -> {
			boolean flag = status.getStatus() == s.getStatus();
			if (scope != null){
				flag &= scope.getEffectScope().equals(s.getEffectScope());
			}
			return flag;
		}).collect(Collectors.toList());
	}

	public List<Segment> querySegments(SegAndAccEnum.AccAndSegEffectScope scope, SegAndAccEnum.AccAndSegStatus status){
		return queryAllSegments().stream().filter(s -> {
			boolean flag = status.getStatus() == s.getStatus();
			if (scope != null){
				flag &= scope.getEffectScope().equals(s.getEffectScope());
			}
			return flag;
		}).collect(Collectors.toList());
	}

	/**
	 * Looks only among effected segments of any scope and returns the first with this number, or
	 * null. The argument must not be null because equals is called on it.
	 */
	public Segment findSegmentBySegmentNo(Integer segmentNo){
		return querySegments(null, SegAndAccEnum.AccAndSegStatus.EFFECTED).stream().filter(s -> segmentNo.equals(s.getSegmentNo())).findFirst().orElse(null);
	}

	/**
	 * Same as the segment lookup: first effected account with this id, or null when none matches.
	 */
	public Account findAccountByAccountId(Integer accountId){
		return queryAccounts(null, SegAndAccEnum.AccAndSegStatus.EFFECTED).stream().filter(a -> accountId.equals(a.getAccountId())).findFirst().orElse(null);
	}

	/**
	 * Config rows are cached separately from the segments themselves and follow the same
	 * empty-means-reload rule.
	 */
	public List<ConfigSegment> queryAllConfigSegments(){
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

	public List<ConfigAccount> queryAllConfigAccounts(){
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
	 * Calls equals on each row's business type, so the argument may be null but every cached row
	 * needs a business type.
	 */
	public ConfigSegment findConfigSegmentByBusinessType(String businessType){
		return queryAllConfigSegments().stream().filter(s -> s.getBusinessType().equals(businessType)).findFirst().orElse(null);
	}

	/**
	 * Returns the first config whose segment number equals the argument; rows must carry a segment
	 * number.
	 */
	public ConfigSegment findConfigSegmentBySegmentNo(Integer segmentNo){
		return queryAllConfigSegments().stream().filter(s -> s.getSegmentNo().equals(segmentNo)).findFirst().orElse(null);
	}

	public ConfigAccount findConfigAccountByAccountId(Integer accountId){
		return queryAllConfigAccounts().stream().filter(a -> a.getAccountId().equals(accountId)).findFirst().orElse(null);
	}

	/**
	 * Only the first config with this campaign id is returned, even if several rows share it.
	 */
	public ConfigAccount findConfigAccountByCampaignId(String campaignId){
		return queryAllConfigAccounts().stream().filter(a -> a.getCampaignId().equals(campaignId)).findFirst().orElse(null);
	}

	/**
	 * All dependencies arrive through this constructor and are held in final fields, so the
	 * service has no other mutable state.
	 */
	public CacheCoreService(CampaignActivityCustomMapper campaignActivityCustomMapper,
			CampaignActivityGlobalAccountMapper campaignActivityGlobalAccountMapper,
			CampaignActivityGlobalSegmentMapper campaignActivityGlobalSegmentMapper, RedisUtil redisUtil,
			RedissonLockUtil redissonLockUtil, SegmentMapper segmentMapper, ConfigSegmentMapper configSegmentMapper,
			AccountMapper accountMapper, ConfigAccountMapper configAccountMapper) {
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
