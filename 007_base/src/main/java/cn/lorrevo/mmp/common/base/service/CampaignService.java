/*
 * Persists campaign definitions and per-card benefit grants that arrive as message DTOs, and turns
 * them into account and segment operations handed to AccAndSegOperateService. campaignConsume
 * creates, updates or terminates a campaign row and its bound account and segment rows, and keeps
 * their status in AccAndSegCoreService in step. For global campaigns it also stores copies that
 * carry the campaign's dates, which globalActivity later reads to grant every currently active
 * global campaign to one card. The three other consume methods record a winning, a card-list rule
 * or a segment-and-tier scope rule, then dispose one operation per card from a shared
 * AccAndSegOperate.Builder whose card number is swapped between cards. Each of the five business
 * methods runs in one transaction that rolls back on any exception escaping it.
 */
package cn.lorrevo.mmp.common.base.service;

import cn.lorrevo.mmp.common.base.domain.dto.AccAndSegOperate;
import cn.lorrevo.mmp.common.base.domain.dto.Acount.AccountBaseDTO;
import cn.lorrevo.mmp.common.base.domain.dto.Acount.AccountCoreDTO;
import cn.lorrevo.mmp.common.base.domain.dto.segment.SegmentBaseDTO;
import cn.lorrevo.mmp.common.base.domain.dto.segment.SegmentCoreDTO;
import cn.lorrevo.mmp.common.base.domain.entity.CampaignActivity;
import cn.lorrevo.mmp.common.base.domain.entity.CampaignActivityAccount;
import cn.lorrevo.mmp.common.base.domain.entity.CampaignActivityGlobalAccount;
import cn.lorrevo.mmp.common.base.domain.entity.CampaignActivityGlobalSegment;
import cn.lorrevo.mmp.common.base.domain.entity.CampaignActivitySegment;
import cn.lorrevo.mmp.common.base.domain.entity.CampaignRuleForCardAccount;
import cn.lorrevo.mmp.common.base.domain.entity.CampaignRuleForCardItem;
import cn.lorrevo.mmp.common.base.domain.entity.CampaignRuleForCardSegment;
import cn.lorrevo.mmp.common.base.domain.entity.CampaignRuleForScope;
import cn.lorrevo.mmp.common.base.domain.entity.CampaignRuleForScopeAccount;
import cn.lorrevo.mmp.common.base.domain.entity.CampaignRuleForScopeSegment;
import cn.lorrevo.mmp.common.base.domain.entity.CampaignWinningRecord;
import cn.lorrevo.mmp.common.base.domain.msg.mc.McCampaignDTO;
import cn.lorrevo.mmp.common.base.domain.msg.mc.McCashbackSyncDTO;
import cn.lorrevo.mmp.common.base.domain.msg.mc.McConditionSegmentOperateDTO;
import cn.lorrevo.mmp.common.base.domain.msg.mc.McMemberCardDTO;
import cn.lorrevo.mmp.common.base.domain.msg.mc.McSegmentAccountBatchOperateCallbackDTO;
import cn.lorrevo.mmp.common.base.domain.msg.mc.McSegmentAccountBatchOperateDTO;
import cn.lorrevo.mmp.common.base.enums.CampaignEnum;
import cn.lorrevo.mmp.common.base.enums.OperationType;
import cn.lorrevo.mmp.common.base.enums.SegAndAccEnum;
import cn.lorrevo.mmp.common.base.mapper.CampaignActivityAccountMapper;
import cn.lorrevo.mmp.common.base.mapper.CampaignActivityGlobalAccountMapper;
import cn.lorrevo.mmp.common.base.mapper.CampaignActivityGlobalSegmentMapper;
import cn.lorrevo.mmp.common.base.mapper.CampaignActivityMapper;
import cn.lorrevo.mmp.common.base.mapper.CampaignActivitySegmentMapper;
import cn.lorrevo.mmp.common.base.mapper.CampaignRuleForCardAccountMapper;
import cn.lorrevo.mmp.common.base.mapper.CampaignRuleForCardItemMapper;
import cn.lorrevo.mmp.common.base.mapper.CampaignRuleForCardSegmentMapper;
import cn.lorrevo.mmp.common.base.mapper.CampaignRuleForScopeAccountMapper;
import cn.lorrevo.mmp.common.base.mapper.CampaignRuleForScopeMapper;
import cn.lorrevo.mmp.common.base.mapper.CampaignRuleForScopeSegmentMapper;
import cn.lorrevo.mmp.common.base.mapper.CampaignWinningRecordMapper;
import cn.lorrevo.mmp.common.base.rabbimq.MCProducer;
import cn.lorrevo.mmp.common.code_and_msg.CodeAndMsg;
import cn.lorrevo.mmp.common.exception.base.BaseException;
import cn.lorrevo.mmp.common.util.LogUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

import tk.mybatis.mapper.entity.Example;

/**
 * Stateless apart from its injected collaborators, so one Spring singleton can serve all
 * concurrent message consumers; all per-call data lives in locals and DTOs.
 */
@Service
public class CampaignService {


    private static final Logger logger = LoggerFactory.getLogger(CampaignService.class);
    /**
     * Each mapper below reads or writes one campaign table through tk.mybatis Example queries or
     * single-entity inserts. The two Acc/Seg services own account and segment status and the
     * actual grant logic, and mcProducer sends the batch callback message.
     */
    private final CampaignActivityMapper campaignActivityMapper;
    private final CampaignActivityAccountMapper campaignActivityAccountMapper;
    private final CampaignActivitySegmentMapper campaignActivitySegmentMapper;
    private final CampaignActivityGlobalAccountMapper campaignActivityGlobalAccountMapper;
    private final CampaignActivityGlobalSegmentMapper campaignActivityGlobalSegmentMapper;
    private final CampaignRuleForCardAccountMapper campaignRuleForCardAccountMapper;
    private final CampaignRuleForCardSegmentMapper campaignRuleForCardSegmentMapper;
    private final CampaignRuleForCardItemMapper campaignRuleForCardItemMapper;
    private final CampaignRuleForScopeMapper campaignRuleForScopeMapper;
    private final CampaignRuleForScopeAccountMapper campaignRuleForScopeAccountMapper;
    private final CampaignRuleForScopeSegmentMapper campaignRuleForScopeSegmentMapper;
    private final CampaignWinningRecordMapper campaignWinningRecordMapper;
    private final AccAndSegOperateService accAndSegOperateService;
    private final AccAndSegCoreService accAndSegCoreService;
    private final MCProducer mcProducer;

    /**
     * 账户使用次数不限制
     */
    private final int ACCOUNT_COUNT_UN_LIMIT = -1;

    /**
     * 活动新增,修改,终止
     */
    @Transactional(rollbackFor = Exception.class)
    public void campaignConsume(McCampaignDTO mcCampaignDTO,CampaignActivity campaignActivity,
                                CampaignEnum.CampaignActivityActionType actionType,
                                CampaignEnum.CampaignActivityType campaignType, Date now) {
        // For delete and update the caller must pass the existing campaignActivity, because its id
        // is read before anything else. For a create it may be null, since a new entity replaces
        // it.
        String campaignId = mcCampaignDTO.getCampaignId();
        List<AccountCoreDTO> accounts = mcCampaignDTO.getAccounts();
        List<SegmentCoreDTO> segments = mcCampaignDTO.getSegments();
        // Global campaigns are the only ones whose accounts and segments are also copied into the
        // global tables that globalActivity scans per card.
        boolean isGlobalActivity = CampaignEnum.CampaignActivityType.CAMPAIGN_TYPE_GLOBAL == campaignType;
        Date campaignStartDate = mcCampaignDTO.getCampaignStartDate(); // 活动起始时间
        Date campaignEndDate = mcCampaignDTO.getCampaignEndDate(); // 活动结束时间

        // Deletes skip date checks. Every other action needs both dates present, end strictly
        // after start and now not past the end. Example: start 10:00 and end 10:00 fails on start
        // >= end, and start 09:00 with end 10:00 fails when now is 10:01, so nothing is written in
        // either case.
        if(CampaignEnum.CampaignActivityActionType.ACTION_TYPE_DELETE != actionType &&
                (
                 campaignEndDate==null||
                 campaignStartDate==null||
                 campaignEndDate.compareTo(campaignStartDate)<0
                 ||now.compareTo(campaignEndDate)>0
                 ||campaignStartDate.compareTo(campaignEndDate)>=0
                )){
            throw new BaseException(CodeAndMsg.CAMPAIGN_DATETIME_ERROR);
        }

        // Termination for a global campaign keeps the activity binding rows, sets their accounts
        // and segments to DISABLED, removes the card-side bindings through
        // deleteCardAccountAndSegment, then sets them to READY. For any other campaign it only
        // sets them to DISABLED. Either way the campaign row stays, marked TERMINATE.
        if (CampaignEnum.CampaignActivityActionType.ACTION_TYPE_DELETE == actionType) { // 删除活动
            deleteActivityAccountAndSegment(campaignActivity, false,isGlobalActivity,isGlobalActivity);
            if(isGlobalActivity){
                deleteGlobalActivityAccountAndSegment(campaignId);
            }
            // 更改活动状态
            campaignActivity.setStatus(CampaignEnum.CampaignActivityStatus.CAMPAIGN_STATUS_TERMINATE.getStatus());
            campaignActivity.setUpdateAt(now);
            // updateByPrimaryKeySelective writes only non-null fields, so the dates, type and mode
            // already stored are left as they were.
            campaignActivityMapper.updateByPrimaryKeySelective(campaignActivity);
            return;
        }

        CampaignEnum.CampaignActivityMode mode =null;
        // An update deletes the old activity binding rows and resets their accounts and segments
        // to READY before the new lists are checked and inserted. The insert then marks the new
        // ones EFFECTED, so an account in both the old and the new list ends EFFECTED.
        if (CampaignEnum.CampaignActivityActionType.ACTION_TYPE_UPDATE == actionType) { // 修改活动
            deleteActivityAccountAndSegment(campaignActivity, true,true,false);
            if(isGlobalActivity){
                deleteGlobalActivityAccountAndSegment(campaignId);
            }
            // The returned mode decides below which of the two lists is inserted. A list the mode
            // excludes is ignored even when it is non-empty.
            mode = accAndSegCoreService.checkAccountsAndSegments(accounts, segments);
            // 更改活动信息及状态
            campaignActivity.setType(campaignType.getType());
            campaignActivity.setMode(mode.getMode());
            campaignActivity.setStartDate(campaignStartDate);
            campaignActivity.setEndDate(campaignEndDate);
            campaignActivity.setStatus(CampaignEnum.CampaignActivityStatus.CAMPAIGN_STATUS_EFFECTED.getStatus());
            campaignActivity.setUpdateAt(now);
            campaignActivityMapper.updateByPrimaryKeySelective(campaignActivity);
            // The insert runs after the campaign row is saved with the new mode, and inside the
            // same transaction, so a failing insert also undoes the row update and the deletions
            // above.
            insertActivityAccountAndSegment(campaignId, now, accounts, segments, mode);
        } else { // 新增活动
            // Validation runs before any row is written, so a rejected create leaves no campaign
            // row behind.
            mode = accAndSegCoreService.checkAccountsAndSegments(accounts, segments);
            campaignActivity = new CampaignActivity();
            campaignActivity.setCampaignId(campaignId);
            campaignActivity.setType(campaignType.getType());
            campaignActivity.setMode(mode.getMode());
            campaignActivity.setStartDate(campaignStartDate);
            campaignActivity.setEndDate(campaignEndDate);
            campaignActivity.setStatus(CampaignEnum.CampaignActivityStatus.CAMPAIGN_STATUS_EFFECTED.getStatus());
            campaignActivity.setCreateAt(now);
            campaignActivity.setUpdateAt(now);
            campaignActivityMapper.insert(campaignActivity);
            insertActivityAccountAndSegment(campaignId, now, accounts, segments, mode);
        }
        // Old global rows were removed above on update, so every global row here is freshly
        // inserted with the campaign's own start and end dates. globalActivity filters on those
        // dates.
        if (isGlobalActivity){ // 全局活动, 无需更新状态
            if(CampaignEnum.CampaignActivityMode.SEGMENT_MODE == mode || CampaignEnum.CampaignActivityMode.BOTH_MODE == mode){
                for (SegmentCoreDTO segment : segments) {
                    CampaignActivityGlobalSegment campaignActivityGlobalSegment = new CampaignActivityGlobalSegment();// 保存全局活动segment
                    campaignActivityGlobalSegment.setCampaignId(campaignId);
                    campaignActivityGlobalSegment.setSegmentNo(segment.getSegmentNo());
                    campaignActivityGlobalSegment.setSegmentStartDate(campaignStartDate);
                    campaignActivityGlobalSegment.setSegmentEndDate(campaignEndDate);
                    campaignActivityGlobalSegment.setCreateAt(now);
                    campaignActivityGlobalSegment.setUpdateAt(now);
                    campaignActivityGlobalSegmentMapper.insert(campaignActivityGlobalSegment);
                }
            }
            if(CampaignEnum.CampaignActivityMode.ACCOUNT_MODE == mode || CampaignEnum.CampaignActivityMode.BOTH_MODE == mode){
                for (AccountCoreDTO account : accounts) {
                    CampaignActivityGlobalAccount campaignActivityGlobalAccount = new CampaignActivityGlobalAccount(); // 保存全局活动account
                    campaignActivityGlobalAccount.setCampaignId(campaignId);
                    campaignActivityGlobalAccount.setAccountId(account.getAccountId());
                    campaignActivityGlobalAccount.setAccountValue(account.getAccountValue());
                    Integer accountUseLimit = account.getAccountUseLimit();
                    // A missing per-account use limit is stored as ACCOUNT_COUNT_UN_LIMIT (-1),
                    // never as null, so readers of the global table always see a number.
                    if(accountUseLimit==null){  // -1默认不限制
                        accountUseLimit=ACCOUNT_COUNT_UN_LIMIT;
                    }
                    campaignActivityGlobalAccount.setAccountCountLimit(accountUseLimit);
                    campaignActivityGlobalAccount.setAccountStartDate(campaignStartDate);
                    campaignActivityGlobalAccount.setAccountEndDate(campaignEndDate);
                    campaignActivityGlobalAccount.setCreateAt(now);
                    campaignActivityGlobalAccount.setUpdateAt(now);
                    campaignActivityGlobalAccountMapper.insert(campaignActivityGlobalAccount);
                }
            }
        }

    }

    /**
     * Removes every global segment and global account row of one campaign. It is called on delete
     * and on update before the rows are re-inserted.
     */
    private void deleteGlobalActivityAccountAndSegment(String campaignId) {
        Example globalSegmentExample = new Example(
                CampaignActivityGlobalSegment.class);
        globalSegmentExample.and().andEqualTo("campaignId", campaignId);
        campaignActivityGlobalSegmentMapper.deleteByExample(globalSegmentExample);

        Example globalAccountExample = new Example(CampaignActivityGlobalAccount.class);
        globalAccountExample.and().andEqualTo("campaignId", campaignId);
        campaignActivityGlobalAccountMapper.deleteByExample(globalAccountExample);
    }

    /**
     * The three flags pick one of three paths. With (false, true, true) on global delete, the ids
     * are disabled, their card bindings deleted and the ids set to READY. With (true, true, false)
     * on update, the binding rows are deleted and the ids set to READY. With (false, false, x) on
     * non-global delete, the ids are only set to DISABLED.
     */
    private void deleteActivityAccountAndSegment(CampaignActivity campaignActivity,
                                                 boolean isDeleteActivityBindingAccAndSeg,
                                                 boolean isAccAndSegRepeatUse,
                                                 boolean isDeleteCardBindingAccAndSeg) {

        String campaignId = campaignActivity.getCampaignId();

        // Both id lists are read before any deletion below, so the status updates still reach the
        // ids whose binding rows are about to be removed.
        Example accountExample = new Example(CampaignActivityAccount.class);
        accountExample.and().andEqualTo("campaignId", campaignId);
        List<CampaignActivityAccount> campaignActivityAccounts = campaignActivityAccountMapper
                .selectByExample(accountExample);
        // getByMapper extracts one field from each row. An empty campaign yields empty id lists,
        // which are passed on to the status updates as they are.
        List<Integer> accountIds = accAndSegCoreService.getByMapper(campaignActivityAccounts,CampaignActivityAccount::getAccountId);

        Example segmentExample = new Example(CampaignActivitySegment.class);
        segmentExample.and().andEqualTo("campaignId", campaignId);
        List<CampaignActivitySegment> campaignActivitySegments = campaignActivitySegmentMapper
                .selectByExample(segmentExample);
        List<Integer> segmentNos = accAndSegCoreService.getByMapper(campaignActivitySegments,CampaignActivitySegment::getSegmentNo);

        // The same Example objects used for the selects scope these deletes to this campaign id
        // only.
        if(isDeleteActivityBindingAccAndSeg){ // 是否删除活动绑定的account和segment
            campaignActivityAccountMapper.deleteByExample(accountExample);
            campaignActivitySegmentMapper.deleteByExample(segmentExample);
        }
        if(isAccAndSegRepeatUse){ // account和segment可重复使用
            // Disabling first means the accounts and segments are not READY while their card
            // bindings are being deleted, and they become usable again only once that step has
            // finished.
            if(isDeleteCardBindingAccAndSeg){ //  是否删除卡绑定的account和segment
                // 间隔更新account, segment的状态,  1.将全部状态更新为不可使用, 2 删除绑定的account, segment, 3 将状态更新为可用
                accAndSegCoreService.updateAccountsStatus(accountIds,SegAndAccEnum.AccAndSegStatus.DISABLED);
                accAndSegCoreService.updateSegmentsStatus(segmentNos,SegAndAccEnum.AccAndSegStatus.DISABLED);

                accAndSegCoreService.deleteCardAccountAndSegment(accountIds,segmentNos);

                accAndSegCoreService.updateAccountsStatus(accountIds,SegAndAccEnum.AccAndSegStatus.READY);
                accAndSegCoreService.updateSegmentsStatus(segmentNos,SegAndAccEnum.AccAndSegStatus.READY);

            }else {
                // 将状态更新为可用
                accAndSegCoreService.updateAccountsStatus(accountIds,SegAndAccEnum.AccAndSegStatus.READY);
                accAndSegCoreService.updateSegmentsStatus(segmentNos,SegAndAccEnum.AccAndSegStatus.READY);
            }
        }else {
            // 终止活动, 将绑定的account和segment设为不可用
            accAndSegCoreService.updateAccountsStatus(accountIds,SegAndAccEnum.AccAndSegStatus.DISABLED);
            accAndSegCoreService.updateSegmentsStatus(segmentNos,SegAndAccEnum.AccAndSegStatus.DISABLED);
        }
    }

    /**
     * Inserts one binding row per entry in each list that the mode covers, then marks that whole
     * list EFFECTED in a single status call. A list the mode excludes is neither read nor updated,
     * so it may be null in that case.
     */
    private void insertActivityAccountAndSegment(String campaignId, Date now,
                                                 List<AccountCoreDTO> accounts,
                                                 List<SegmentCoreDTO> segments,
                                                 CampaignEnum.CampaignActivityMode mode) {
        if(CampaignEnum.CampaignActivityMode.ACCOUNT_MODE == mode || CampaignEnum.CampaignActivityMode.BOTH_MODE == mode){
            for (AccountCoreDTO account : accounts) {
                CampaignActivityAccount activityAccount = new CampaignActivityAccount();
                activityAccount.setCampaignId(campaignId);
                activityAccount.setAccountId(account.getAccountId());
                activityAccount.setAccountValue(account.getAccountValue());
                activityAccount.setCreateAt(now);
                activityAccount.setUpdateAt(now);
                campaignActivityAccountMapper.insert(activityAccount);
            }
            // Ids come from the incoming DTOs, not from the inserted rows, so duplicates in the
            // input produce duplicate rows and a repeated id in the status update.
            List<Integer> accountIds = accAndSegCoreService.getByMapper(accounts, AccountCoreDTO::getAccountId);
            accAndSegCoreService.updateAccountsStatus(accountIds,SegAndAccEnum.AccAndSegStatus.EFFECTED);
        }
        if(CampaignEnum.CampaignActivityMode.SEGMENT_MODE == mode || CampaignEnum.CampaignActivityMode.BOTH_MODE == mode){
            for (SegmentCoreDTO segment : segments) {
                CampaignActivitySegment activitySegment = new CampaignActivitySegment();
                activitySegment.setCampaignId(campaignId);
                activitySegment.setSegmentNo(segment.getSegmentNo());
                activitySegment.setCreateAt(now);
                activitySegment.setUpdateAt(now);
                campaignActivitySegmentMapper.insert(activitySegment);
            }
            List<Integer> segmentNos = accAndSegCoreService.getByMapper(segments, SegmentCoreDTO::getSegmentNo);
            accAndSegCoreService.updateSegmentsStatus(segmentNos,SegAndAccEnum.AccAndSegStatus.EFFECTED);
        }
    }


    /**
     * 绩效实时同步
     */
    @Transactional(rollbackFor = Exception.class)
    public void cashbackSyncConsume(McCashbackSyncDTO mcCashbackSyncDTO, Date now) {
        String campaignId = mcCashbackSyncDTO.getCampaignId();
        Long cardNo = mcCashbackSyncDTO.getCardNo();
        SegmentBaseDTO segment = mcCashbackSyncDTO.getSegment();
        AccountBaseDTO account = mcCashbackSyncDTO.getAccount();
        String storeId = mcCashbackSyncDTO.getStoreId();
        String baCode = mcCashbackSyncDTO.getBaCode();

        // The builder is tied to this one card, so the disposed operation applies only to cardNo.
        AccAndSegOperate.Builder builder = AccAndSegOperate.newBuilder(cardNo, OperationType.CASHBACK_SYNC_CONSUME, campaignId);

        CampaignWinningRecord campaignWinningRecord = new CampaignWinningRecord();
        campaignWinningRecord.setCampaignId(campaignId);
        campaignWinningRecord.setCardNo(cardNo);

        if(segment!=null){
            Integer segmentNo = segment.getSegmentNo();
            Date segmentStartDate = segment.getSegmentStartDate();
            Date segmentEndDate = segment.getSegmentEndDate();

            // 保存中奖记录
            campaignWinningRecord.setSegmentNo(segmentNo);
            campaignWinningRecord.setSegmentStartDate(segmentStartDate);
            campaignWinningRecord.setSegmentEndDate(segmentEndDate);

            // The fourth argument is passed as null here. In the rule methods the account variant
            // takes the use limit in that position, so winnings carry no use limit.
            builder.addInitSeg(segmentNo, segmentStartDate, segmentEndDate, null, storeId,baCode,
                    campaignId, SegAndAccEnum.SegmentClass.CAMPAIGN_TYPE_WINNING);
        }

        if(account!=null){
            Integer accountId = account.getAccountId();
            Integer accountValue = account.getAccountValue();
            Date accountStartDate = account.getAccountStartDate();
            Date accountEndDate = account.getAccountEndDate();

            campaignWinningRecord.setAccountId(accountId);
            campaignWinningRecord.setAccountValue(accountValue);
            campaignWinningRecord.setAccountStartDate(accountStartDate);
            campaignWinningRecord.setAccountEndDate(accountEndDate);

            builder.addInitAcc(accountId, accountValue, accountStartDate, accountEndDate, null, storeId,baCode,
                    campaignId, SegAndAccEnum.AccountClass.CAMPAIGN_TYPE_WINNING);
        }
        campaignWinningRecord.setStoreId(storeId);
        campaignWinningRecord.setBaCode(baCode);
        campaignWinningRecord.setCreateAt(now);
        // The winning record is inserted before dispose. If dispose throws, the transaction rolls
        // the record back as well.
        campaignWinningRecordMapper.insert(campaignWinningRecord);

        AccAndSegOperate accAndSegOperate = builder.build();
        accAndSegOperateService.dispose(accAndSegOperate);
    }


    /**
     * 触发批量打账户
     */
    @Transactional(rollbackFor = Exception.class)
    public void segmentAccountBatchOperateConsume(McSegmentAccountBatchOperateDTO mcSegmentAccountBatchOperateDTO,
                                                  Collection<Long> illegalCardNos,
                                                  Date now) {

        String campaignId = mcSegmentAccountBatchOperateDTO.getCampaignId();
        AccountBaseDTO account = mcSegmentAccountBatchOperateDTO.getAccount();
        SegmentBaseDTO segment = mcSegmentAccountBatchOperateDTO.getSegment();
        Set<Long> cardNos = mcSegmentAccountBatchOperateDTO.getCardNos();
        // The builder starts without a card. changeCardNo sets one before each build below.
        AccAndSegOperate.Builder builder = AccAndSegOperate.newBuilder(null, OperationType.SEGMENT_ACCOUNT_BATCH_OPERATE_CONSUME, campaignId);

        if(segment!=null){
            CampaignRuleForCardSegment campaignRuleForCardSegment = new CampaignRuleForCardSegment();

            Integer segmentNo = segment.getSegmentNo();
            Date segmentStartDate = segment.getSegmentStartDate();
            Date segmentEndDate = segment.getSegmentEndDate();

            campaignRuleForCardSegment.setCampaignId(campaignId);
            campaignRuleForCardSegment.setSegmentNo(segmentNo);
            campaignRuleForCardSegment.setSegmentStartDate(segmentStartDate);
            campaignRuleForCardSegment.setSegmentEndDate(segmentEndDate);
            campaignRuleForCardSegment.setCreateAt(now);
            campaignRuleForCardSegment.setUpdateAt(now);
            campaignRuleForCardSegmentMapper.insert(campaignRuleForCardSegment);

            builder.addInitSeg(segmentNo, segmentStartDate, segmentEndDate, null, null,  null,
                    campaignId, SegAndAccEnum.SegmentClass.CAMPAIGN_TYPE_CARDNO);
        }

        if(account!=null){
            CampaignRuleForCardAccount campaignRuleForCardAccount = new CampaignRuleForCardAccount();

            Integer accountId = account.getAccountId();
            Integer accountValue = account.getAccountValue();
            Integer accountUseLimit = account.getAccountUseLimit();
            Date accountStartDate = account.getAccountStartDate();
            Date accountEndDate = account.getAccountEndDate();

            campaignRuleForCardAccount.setCampaignId(campaignId);
            campaignRuleForCardAccount.setAccountId(accountId);
            campaignRuleForCardAccount.setAccountValue(accountValue);
            // Null limits become -1 both in the stored rule and in the operation passed to
            // addInitAcc, so the two always agree.
            if(accountUseLimit==null){
                accountUseLimit = ACCOUNT_COUNT_UN_LIMIT;
            }
            campaignRuleForCardAccount.setAccountCountLimit(accountUseLimit);
            campaignRuleForCardAccount.setAccountStartDate(accountStartDate);
            campaignRuleForCardAccount.setAccountEndDate(accountEndDate);
            campaignRuleForCardAccount.setCreateAt(now);
            campaignRuleForCardAccount.setUpdateAt(now);
            campaignRuleForCardAccountMapper.insert(campaignRuleForCardAccount);

            builder.addInitAcc(accountId, accountValue, accountStartDate, accountEndDate, accountUseLimit, null,
                    null, campaignId, SegAndAccEnum.AccountClass.CAMPAIGN_TYPE_CARDNO);
        }

        List<McMemberCardDTO> memberCards = new ArrayList<>();


        // An explicit iterator is needed because failed cards are removed from the same set while
        // it is being walked; a for-each loop would throw ConcurrentModificationException on
        // remove.
        for (Iterator<Long> it=cardNos.iterator();it.hasNext();) {
            Long cardNo = it.next();
            try{
                // Building inside the try means even a build failure only marks this card as
                // illegal instead of aborting the batch.
                AccAndSegOperate accAndSegOperate = builder.changeCardNo(cardNo).build();
                accAndSegOperateService.disposeNewRequires(accAndSegOperate);

                McMemberCardDTO mcMemberCardDTO = new McMemberCardDTO();
                mcMemberCardDTO.setCardNo(cardNo);
                memberCards.add(mcMemberCardDTO);

                // The card item row is written only after dispose returns, so a card whose grant
                // failed gets no item row.
                CampaignRuleForCardItem campaignRuleForCardItem = new CampaignRuleForCardItem();
                campaignRuleForCardItem.setCampaignId(campaignId);
                campaignRuleForCardItem.setCardNo(cardNo);
                campaignRuleForCardItem.setCreateAt(now);
                campaignRuleForCardItemMapper.insert(campaignRuleForCardItem);

            }catch(BaseException e){
                logger.error("campaignId {}, logId {},logId {}, messageDto:{}, {}错误, code: {}, message:{}",
                        LogUtil.getRecordId(), LogUtil.getLogId(), cardNo, mcSegmentAccountBatchOperateDTO, " 批量更新会员权益", e.getCode(), e.getMessage());
                it.remove();

                illegalCardNos.add(cardNo);
            } catch(Exception e){
                logger.error("campaignId {}, logId {},logId {}, messageDto:{}, {}未知错误, error {}",
                        LogUtil.getRecordId(), LogUtil.getLogId(), cardNo, mcSegmentAccountBatchOperateDTO, "批量更新会员权益", e.getMessage());
                it.remove();
                illegalCardNos.add(cardNo);
                e.printStackTrace();
            }
        }

        // The callback is sent even when every card failed, with an empty memberCards list. Its
        // msgId is the incoming msgId after a fixed prefix, which links the reply to the request.
        McSegmentAccountBatchOperateCallbackDTO mcSegmentAccountBatchOperateCallbackDTO = new McSegmentAccountBatchOperateCallbackDTO();
        mcSegmentAccountBatchOperateCallbackDTO.setCampaignId(campaignId);
        mcSegmentAccountBatchOperateCallbackDTO.setMemberCards(memberCards);
        mcSegmentAccountBatchOperateCallbackDTO.setMsgId("segment_account_batch_operate_callback:"+ mcSegmentAccountBatchOperateDTO.getMsgId());
        // The message is produced inside the still-open transaction, so a later failure in
        // committing would not withdraw a message already sent.
        mcProducer.mcSegmentAccountBatchOperateCallbackProduce(mcSegmentAccountBatchOperateCallbackDTO);

    }

    /**
     * 触发指定条件 segment 打 account
     */
    @Transactional(rollbackFor = Exception.class)
    public void conditionSegmentOperateConsume(McConditionSegmentOperateDTO mcConditionSegmentOperateDTO, Date now) {
        String campaignId = mcConditionSegmentOperateDTO.getCampaignId();
        Set<Integer> tiers = mcConditionSegmentOperateDTO.getTiers();
        Integer conditionSegmentNo = mcConditionSegmentOperateDTO.getConditionSegmentNo();

        CampaignRuleForScope campaignRuleForScope = new CampaignRuleForScope();
        campaignRuleForScope.setCampaignId(campaignId);
        campaignRuleForScope.setSegmentNo(conditionSegmentNo);

        // Tiers are stored comma-joined in set iteration order, e.g. {1, 3} becomes "1,3". A null
        // or empty set leaves the column unset, while the original set is still passed to the card
        // selection below.
        if(!CollectionUtils.isEmpty(tiers)){
            String tiersStr = tiers.stream().map(i -> i + "").collect(Collectors.joining(","));
            campaignRuleForScope.setTiers(tiersStr);
        }
        campaignRuleForScope.setCreateAt(now);
        campaignRuleForScope.setUpdateAt(now);
        campaignRuleForScopeMapper.insert(campaignRuleForScope);

        // Read after the insert so that the child segment and account rows can point at this scope
        // row. This only works if the insert writes the generated key back into the entity.
        Integer campaignRuleForScopeId = campaignRuleForScope.getCampaignRuleForScopeId();

        SegmentBaseDTO segment = mcConditionSegmentOperateDTO.getSegment();
        AccountBaseDTO account = mcConditionSegmentOperateDTO.getAccount();

        AccAndSegOperate.Builder builder =  AccAndSegOperate.newBuilder(null, OperationType.CONDITION_SEGMENT_OPERATE_CONSUME, campaignId);

        if(segment != null){
            Integer segmentNo = segment.getSegmentNo();
            Date segmentStartDate = segment.getSegmentStartDate();
            Date segmentEndDate = segment.getSegmentEndDate();

            CampaignRuleForScopeSegment campaignRuleForScopeSegment = new CampaignRuleForScopeSegment();
            campaignRuleForScopeSegment.setCampaignRuleForScopeId(campaignRuleForScopeId);
            campaignRuleForScopeSegment.setCampaignId(campaignId);
            campaignRuleForScopeSegment.setSegmentNo(segmentNo);
            campaignRuleForScopeSegment.setSegmentStartDate(segmentStartDate);
            campaignRuleForScopeSegment.setSegmentEndDate(segmentEndDate);
            campaignRuleForScopeSegment.setCreateAt(now);
            campaignRuleForScopeSegment.setUpdateAt(now);
            campaignRuleForScopeSegmentMapper.insert(campaignRuleForScopeSegment);

            builder.addInitSeg(segmentNo, segmentStartDate, segmentEndDate, null, null, null,
              campaignId, SegAndAccEnum.SegmentClass.CAMPAIGN_TYPE_SCOPE);
        }

        if(account != null){
            Integer accountId = account.getAccountId();
            Integer accountValue = account.getAccountValue();
            Integer accountUseLimit = account.getAccountUseLimit();
            Date accountStartDate = account.getAccountStartDate();
            Date accountEndDate = account.getAccountEndDate();

            CampaignRuleForScopeAccount campaignRuleForScopeAccount = new CampaignRuleForScopeAccount();
            campaignRuleForScopeAccount.setCampaignRuleForScopeId(campaignRuleForScopeId);
            campaignRuleForScopeAccount.setCampaignId(campaignId);
            campaignRuleForScopeAccount.setAccountId(accountId);
            campaignRuleForScopeAccount.setAccountValue(accountValue);
            if(accountUseLimit==null){
                accountUseLimit = ACCOUNT_COUNT_UN_LIMIT;
            }
            campaignRuleForScopeAccount.setAccountCountLimit(accountUseLimit);
            campaignRuleForScopeAccount.setAccountStartDate(accountStartDate);
            campaignRuleForScopeAccount.setAccountEndDate(accountEndDate);
            campaignRuleForScopeAccount.setCreateAt(now);
            campaignRuleForScopeAccount.setUpdateAt(now);
            campaignRuleForScopeAccountMapper.insert(campaignRuleForScopeAccount);

            builder.addInitAcc(accountId, accountValue, accountStartDate, accountEndDate, accountUseLimit, null, null,
                    campaignId, SegAndAccEnum.AccountClass.CAMPAIGN_TYPE_SCOPE);
        }

        // Cards are found with the raw condition segment and tiers, not the stored string, so the
        // query is independent of how tiers are persisted.
        List<Long> cardNos = accAndSegCoreService.selectBySegmentAndTiers(conditionSegmentNo, tiers, now);
        for (Long cardNo : cardNos) {
            // Unlike the batch method, build runs outside the try, so an exception from building
            // stops the loop and escapes the method, which rolls the whole rule back.
            AccAndSegOperate accAndSegOperate = builder.changeCardNo(cardNo).build();
            // Failures inside dispose are only logged. No list of failed cards is kept or
            // returned, and the rule rows stay saved.
            try{
                accAndSegOperateService.disposeNewRequires(accAndSegOperate);
            }catch(BaseException e){
                logger.error("campaignId {}, logId {},logId {}, messageDto:{}, {}错误, code: {}, message:{}",
                        LogUtil.getRecordId(), LogUtil.getLogId(), cardNo, mcConditionSegmentOperateDTO, " 指定segment打account", e.getCode(), e.getMessage());
            } catch(Exception e){
                logger.error("campaignId {}, logId {},logId {}, messageDto:{}, {}未知错误, error {}",
                        LogUtil.getRecordId(), LogUtil.getLogId(), cardNo, mcConditionSegmentOperateDTO, "指定segment打account", e.getMessage());
                e.printStackTrace();
            }
        }
    }


    /**
     * Grants one card every global campaign that is EFFECTED and whose window holds the current
     * time, using the global rows written by campaignConsume. Each campaign's accounts and
     * segments must also be within their own dates.
     */
    @Transactional(rollbackFor = Exception.class)
    public void globalActivity(Long cardNo) {

        Date now = new Date();
        Example campaignExample = new Example(CampaignActivity.class);
        // Start bounds are exclusive and end bounds inclusive: a campaign from 09:00 to 10:00
        // matches at 10:00 but not at 09:00. The account and segment queries below use the same
        // rule.
        campaignExample.and().andEqualTo("status", CampaignEnum.CampaignActivityStatus.CAMPAIGN_STATUS_EFFECTED.getStatus())
                .andEqualTo("type", CampaignEnum.CampaignActivityType.CAMPAIGN_TYPE_GLOBAL.getType())
                .andLessThan("startDate", now)
                .andGreaterThanOrEqualTo("endDate", now);

        List<CampaignActivity> campaignActivities = campaignActivityMapper.selectByExample(campaignExample);

        if(!CollectionUtils.isEmpty(campaignActivities)){
            for (CampaignActivity campaignActivity : campaignActivities) {
                String campaignId = campaignActivity.getCampaignId();
                Example accountExample = new Example(CampaignActivityGlobalAccount.class);
                accountExample.and().andEqualTo("campaignId", campaignId)
                        .andLessThan("accountStartDate", now)
                        .andGreaterThanOrEqualTo("accountEndDate", now);

                List<CampaignActivityGlobalAccount> campaignActivityGlobalAccounts =
                        campaignActivityGlobalAccountMapper.selectByExample(accountExample);

                Example segmentExample = new Example(CampaignActivityGlobalSegment.class);
                segmentExample.and().andEqualTo("campaignId", campaignId)
                        .andLessThan("segmentStartDate", now)
                        .andGreaterThanOrEqualTo("segmentEndDate", now);

                List<CampaignActivityGlobalSegment> campaignActivityGlobalSegments =
                        campaignActivityGlobalSegmentMapper.selectByExample(segmentExample);

                // A fresh builder per campaign gives one disposed operation per matching campaign.
                // The campaign id is passed to each addInit call rather than to newBuilder.
                AccAndSegOperate.Builder builder = AccAndSegOperate.newBuilder(cardNo, OperationType.CAMPAIGN_ACTIVITY_GLOBAL, null);

                if(!CollectionUtils.isEmpty(campaignActivityGlobalAccounts)){
                    for (CampaignActivityGlobalAccount campaignActivityGlobalAccount : campaignActivityGlobalAccounts) {
                        Integer accountId = campaignActivityGlobalAccount.getAccountId();
                        Integer accountValue = campaignActivityGlobalAccount.getAccountValue();
                        // The stored limit is passed through as is; campaignConsume never stores
                        // null here, using -1 for unlimited.
                        Integer accountCountLimit = campaignActivityGlobalAccount.getAccountCountLimit();
                        Date accountStartDate = campaignActivityGlobalAccount.getAccountStartDate();
                        Date accountEndDate = campaignActivityGlobalAccount.getAccountEndDate();

                        builder.addInitAcc(accountId, accountValue, accountStartDate, accountEndDate, accountCountLimit, null,
                                null, campaignId, SegAndAccEnum.AccountClass.CAMPAIGN_TYPE_GLOBAL);
                    }
                }
                if(!CollectionUtils.isEmpty(campaignActivityGlobalSegments)){
                    for (CampaignActivityGlobalSegment campaignActivityGlobalSegment : campaignActivityGlobalSegments) {
                        Integer segmentNo = campaignActivityGlobalSegment.getSegmentNo();
                        Date segmentStartDate = campaignActivityGlobalSegment.getSegmentStartDate();
                        Date segmentEndDate = campaignActivityGlobalSegment.getSegmentEndDate();

                        builder.addInitSeg(segmentNo, segmentStartDate, segmentEndDate, null, null, null,
                                campaignId, SegAndAccEnum.SegmentClass.CAMPAIGN_TYPE_GLOBAL);
                    }
                }
                AccAndSegOperate accAndSegOperate = builder.build();
                // This runs even when both lists came back empty, so an operation with no accounts
                // or segments can still be disposed. Any exception from it rolls back the whole
                // call, covering all campaigns.
                accAndSegOperateService.dispose(accAndSegOperate);
            }
        }

    }

    /**
     * Constructor injection fills every final field; Spring supplies the mappers, the two Acc/Seg
     * services and the producer when the service bean is created.
     */
    public CampaignService(CampaignActivityMapper campaignActivityMapper, CampaignActivityAccountMapper campaignActivityAccountMapper, CampaignActivitySegmentMapper campaignActivitySegmentMapper, CampaignActivityGlobalAccountMapper campaignActivityGlobalAccountMapper, CampaignActivityGlobalSegmentMapper campaignActivityGlobalSegmentMapper, CampaignRuleForCardAccountMapper campaignRuleForCardAccountMapper, CampaignRuleForCardSegmentMapper campaignRuleForCardSegmentMapper, CampaignRuleForCardItemMapper campaignRuleForCardItemMapper, CampaignRuleForScopeMapper campaignRuleForScopeMapper, CampaignRuleForScopeAccountMapper campaignRuleForScopeAccountMapper, CampaignRuleForScopeSegmentMapper campaignRuleForScopeSegmentMapper, CampaignWinningRecordMapper campaignWinningRecordMapper, AccAndSegOperateService accAndSegOperateService, AccAndSegCoreService accAndSegCoreService, MCProducer mcProducer) {
        this.campaignActivityMapper = campaignActivityMapper;
        this.campaignActivityAccountMapper = campaignActivityAccountMapper;
        this.campaignActivitySegmentMapper = campaignActivitySegmentMapper;
        this.campaignActivityGlobalAccountMapper = campaignActivityGlobalAccountMapper;
        this.campaignActivityGlobalSegmentMapper = campaignActivityGlobalSegmentMapper;
        this.campaignRuleForCardAccountMapper = campaignRuleForCardAccountMapper;
        this.campaignRuleForCardSegmentMapper = campaignRuleForCardSegmentMapper;
        this.campaignRuleForCardItemMapper = campaignRuleForCardItemMapper;
        this.campaignRuleForScopeMapper = campaignRuleForScopeMapper;
        this.campaignRuleForScopeAccountMapper = campaignRuleForScopeAccountMapper;
        this.campaignRuleForScopeSegmentMapper = campaignRuleForScopeSegmentMapper;
        this.campaignWinningRecordMapper = campaignWinningRecordMapper;
        this.accAndSegOperateService = accAndSegOperateService;
        this.accAndSegCoreService = accAndSegCoreService;
        this.mcProducer = mcProducer;
    }
}
