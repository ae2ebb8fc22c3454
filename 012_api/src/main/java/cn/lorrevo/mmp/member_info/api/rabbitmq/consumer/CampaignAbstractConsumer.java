/*
 * Base for queue consumers whose message carries a campaign id. businessHandle looks up the
 * mappers and cache service from the Spring context and rejects a blank campaign id. It then loads
 * the campaign row by primary key into campaignActivity and hands control to the subclass's
 * campaignHandle. Subclasses can call checkCampaignActivityConsumeParams to require a currently
 * effective campaign of a given type. That call also narrows the message's segment and account
 * date ranges against the campaign window. The record id is the campaign id.
 */
package cn.lorrevo.mmp.member_info.api.rabbitmq.consumer;

import cn.lorrevo.mmp.common.base.domain.dto.Acount.AccountBaseDTO;
import cn.lorrevo.mmp.common.base.domain.dto.segment.SegmentBaseDTO;
import cn.lorrevo.mmp.common.base.domain.entity.CampaignActivity;
import cn.lorrevo.mmp.common.base.domain.entity.CampaignActivityAccount;
import cn.lorrevo.mmp.common.base.domain.entity.CampaignActivitySegment;
import cn.lorrevo.mmp.common.base.domain.msg.mc.McCampaignBaseDTO;
import cn.lorrevo.mmp.common.base.enums.CampaignEnum;
import cn.lorrevo.mmp.common.base.manager.CacheCoreService;
import cn.lorrevo.mmp.common.base.mapper.CampaignActivityAccountMapper;
import cn.lorrevo.mmp.common.base.mapper.CampaignActivityMapper;
import cn.lorrevo.mmp.common.base.mapper.CampaignActivitySegmentMapper;
import cn.lorrevo.mmp.common.code_and_msg.CodeAndMsg;
import cn.lorrevo.mmp.common.exception.base.BaseException;
import cn.lorrevo.mmp.common.util.DateUtils;
import cn.lorrevo.mmp.common.util_inject.SpringCtxUtils;

import java.util.Date;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.annotation.Transactional;

import tk.mybatis.mapper.entity.Example;

public abstract class CampaignAbstractConsumer<T extends McCampaignBaseDTO> extends McAbstractConsumer<T> {
    private static final Logger logger = LoggerFactory.getLogger(CampaignAbstractConsumer.class);
    /**
     * Set in businessHandle before campaignHandle runs; it is null when no campaign row has the
     * message's id, and subclasses decide what that means.
     */
    protected CampaignActivity campaignActivity;
    /**
     * Protected so subclasses can use it in campaignHandle; it is assigned at the start of
     * businessHandle and is null before that.
     */
    protected CacheCoreService cacheCoreService;
    private CampaignActivityMapper campaignActivityMapper;
    private CampaignActivityAccountMapper campaignActivityAccountMapper;
    private CampaignActivitySegmentMapper campaignActivitySegmentMapper;


    /**
     * Beans are fetched here on each call because subclasses are built with new inside listener
     * methods, outside Spring injection. This must happen before campaignHandle, which relies on
     * the mappers and the cache service.
     */
    @Override
    protected void businessHandle() {
        campaignActivityMapper = SpringCtxUtils.getBean(CampaignActivityMapper.class);
        campaignActivityAccountMapper = SpringCtxUtils.getBean(CampaignActivityAccountMapper.class);
        campaignActivitySegmentMapper = SpringCtxUtils.getBean(CampaignActivitySegmentMapper.class);
        cacheCoreService = SpringCtxUtils.getBean(CacheCoreService.class);
        String campaignId = messageDto.getCampaignId();
        // Validated before the query, so a blank id fails with CAMPAIGN_ID_EMPTY instead of
        // running a primary-key lookup.
        checkCampaignId(campaignId);
        campaignActivity = campaignActivityMapper.selectByPrimaryKey(campaignId);
        campaignHandle();
    }

    /**
     * Uses the campaign id as the record id for every campaign-based consumer.
     */
    protected String setRecordId() {
        return messageDto.getCampaignId();
    }

    protected abstract void campaignHandle();

    private void checkCampaignId(String campaignId) {
        if (StringUtils.isBlank(campaignId)) {
            throw new BaseException(CodeAndMsg.CAMPAIGN_ID_EMPTY);
        }
    }


    /**
     * Matches on id, type and effected status, with startDate strictly before now and endDate on
     * or after now. With start 10:00, end 12:00 and now 10:00, nothing matches and the call
     * throws. At now 12:00 the row is returned.
     */
    protected CampaignActivity checkEffectCampaignActivity(String campaignId, Date now, CampaignEnum.CampaignActivityType type) {
        Example example = new Example(CampaignActivity.class);
        example.and().andEqualTo("campaignId", campaignId)
                .andEqualTo("type", type.getType())
                .andEqualTo("status", CampaignEnum.CampaignActivityStatus.CAMPAIGN_STATUS_EFFECTED.getStatus())
                .andLessThan("startDate", now)
                .andGreaterThanOrEqualTo("endDate", now);
        CampaignActivity campaignActivity = campaignActivityMapper.selectOneByExample(example);
        // A missing, wrongly typed, not yet started or expired campaign all give the same error.
        if (campaignActivity == null) {
            throw new BaseException(CodeAndMsg.CAMPAIGN_IS_NOT_EXIST_OR_NOT_EFFECT);
        }
        return campaignActivity;
    }

    /**
     * Requires an effective campaign of campaignType. Each non-null segment or account must then
     * be linked to that campaign and pass DateUtils.checkCampaignTime against the inherited now.
     * The DTO's own dates are then replaced in place with values from DateUtils.maxTime of the
     * starts and minTime of the ends. Later service calls therefore read the combined range from
     * the same message object.
     */
    @Transactional(rollbackFor = Exception.class)
    protected void checkCampaignActivityConsumeParams(SegmentBaseDTO segment, AccountBaseDTO account, String campaignId, CampaignEnum.CampaignActivityType campaignType) {
        //1.校验是否有效
        CampaignActivity campaignActivity = checkEffectCampaignActivity(campaignId, now, campaignType);
        // Read once here because both the segment and the account branches combine their own
        // bounds with the campaign's.
        Date campaignStartDate = campaignActivity.getStartDate();
        Date campaignEndDate = campaignActivity.getEndDate();
        //2.校验 时间 范围
        boolean allEmpty = true;
        // The segment and the account are checked independently, so a message may carry either one
        // or both.
        if (segment != null) {
            Integer segmentNo = segment.getSegmentNo();
            CampaignActivitySegment campaignActivitySegment = getActivitySegment(campaignId, segmentNo);
            // The segment number must have a link row for this campaign, or the message is
            // rejected.
            if (campaignActivitySegment == null) {
                throw new BaseException(CodeAndMsg.CAMPAIGN_SEGMENT_ERROR);
            }
            Date segmentStartDate = segment.getSegmentStartDate();
            Date segmentEndDate = segment.getSegmentEndDate();
            DateUtils.checkCampaignTime(segmentStartDate, segmentEndDate, now);
            Date effectStartDate = DateUtils.maxTime(segmentStartDate, campaignStartDate);
            Date effectEndDate = DateUtils.minTime(segmentEndDate, campaignEndDate);
            // Writes back into the message's segment, changing the data the caller passes on.
            segment.setSegmentStartDate(effectStartDate);
            segment.setSegmentEndDate(effectEndDate);
            // allEmpty stays true only when both segment and account are null.
            allEmpty = false;

        }
        if (account != null) {
            Integer accountId = account.getAccountId();
            // The account id must be linked to this campaign, just as segments are.
            CampaignActivityAccount campaignActivityAccount = getActivityAccount(campaignId, accountId);
            if (campaignActivityAccount == null) {
                throw new BaseException(CodeAndMsg.CAMPAIGN_ACCOUNT_ERROR);
            }
            Date accountStartDate = account.getAccountStartDate();
            Date accountEndDate = account.getAccountEndDate();
            DateUtils.checkCampaignTime(accountStartDate, accountEndDate, now);
            Date effectStartDate = DateUtils.maxTime(accountStartDate, campaignStartDate);
            Date effectEndDate = DateUtils.minTime(accountEndDate, campaignEndDate);
            account.setAccountStartDate(effectStartDate);
            account.setAccountEndDate(effectEndDate);
            allEmpty = false;
        }
        // A message with neither a segment nor an account is rejected with
        // CAMPAIGN_ACCOUNT_SEGMENT_ERROR.
        if (allEmpty) {
            throw new BaseException(CodeAndMsg.CAMPAIGN_ACCOUNT_SEGMENT_ERROR);
        }
    }

    /**
     * Finds the link row for this campaign and account id; it returns null when none exists.
     */
    private CampaignActivityAccount getActivityAccount(String campaignId, Integer accountId) {
        Example accountExample = new Example(CampaignActivityAccount.class);
        accountExample.and().andEqualTo("campaignId", campaignId)
                .andEqualTo("accountId", accountId);
        return campaignActivityAccountMapper.selectOneByExample(accountExample);
    }

    /**
     * Finds the link row for this campaign and segment number; it returns null when none exists.
     */
    private CampaignActivitySegment getActivitySegment(String campaignId, Integer segmentNo) {
        Example segmentExample = new Example(CampaignActivitySegment.class);
        segmentExample.and().andEqualTo("campaignId", campaignId)
                .andEqualTo("segmentNo", segmentNo);
        return campaignActivitySegmentMapper.selectOneByExample(segmentExample);
    }
}
