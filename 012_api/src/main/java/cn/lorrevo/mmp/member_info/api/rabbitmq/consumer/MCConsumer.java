/*
 * Listens on six RabbitMQ queues, all through the mcRabbitListenerContainerFactory container
 * factory. Each listener wraps its payload in a consumer object and calls consumeTemplate with the
 * queue name, a log label, the payload, the channel and the headers. The consumer object is either
 * an anonymous McAbstractConsumer or CampaignAbstractConsumer, or the injected
 * SegmentAccountBatchOperateConsumer. The anonymous consumers provide the record id and the
 * business step, then delegate the work to the injected services. The campaign-based ones first go
 * through the base class's campaign id check and lookup. checkCampaignActivityByActionType
 * enforces which create or update actions are allowed on an existing campaign.
 */
package cn.lorrevo.mmp.member_info.api.rabbitmq.consumer;

import cn.lorrevo.mmp.common.base.domain.entity.CampaignActivity;
import cn.lorrevo.mmp.common.base.domain.entity.Segment;
import cn.lorrevo.mmp.common.base.domain.msg.mc.McCampaignDTO;
import cn.lorrevo.mmp.common.base.domain.msg.mc.McCashbackSyncDTO;
import cn.lorrevo.mmp.common.base.domain.msg.mc.McConditionSegmentOperateDTO;
import cn.lorrevo.mmp.common.base.domain.msg.mc.McMemberTierDTO;
import cn.lorrevo.mmp.common.base.domain.msg.mc.McMemberTransactionDTO;
import cn.lorrevo.mmp.common.base.domain.msg.mc.McSegmentAccountBatchOperateDTO;
import cn.lorrevo.mmp.common.base.enums.CampaignEnum;
import cn.lorrevo.mmp.common.base.service.CampaignService;
import cn.lorrevo.mmp.common.base.service.MemberTierService;
import cn.lorrevo.mmp.common.base.service.TransactionService;
import cn.lorrevo.mmp.common.code_and_msg.CodeAndMsg;
import cn.lorrevo.mmp.common.constant.RedisUnFormatKey;
import cn.lorrevo.mmp.common.exception.base.BaseException;
import cn.lorrevo.mmp.common.util.LogUtil;
import cn.lorrevo.mmp.common.util_inject.RedisUtil;

import com.rabbitmq.client.Channel;

import java.util.Arrays;
import java.util.Date;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.amqp.rabbit.annotation.RabbitListener;
import org.springframework.messaging.handler.annotation.Headers;
import org.springframework.messaging.handler.annotation.Payload;
import org.springframework.stereotype.Component;

@Component
public class MCConsumer {
    private static final Logger logger = LoggerFactory.getLogger(MCConsumer.class);
    /**
     * The injected services are captured by the anonymous consumers through the enclosing
     * instance, since those consumers are not Spring beans themselves.
     */
    private final MemberTierService memberTierService;
    private final CampaignService campaignService;
    private final RedisUtil redisUtil;
    private final TransactionService transactionService;
    private final SegmentAccountBatchOperateConsumer segmentAccountBatchOperateConsumer;

    /**
     * Member tier changes are keyed by card number. The business step keeps the id returned by the
     * tier service, and on success the result is reported before a segment-operation message is
     * produced with that id.
     */
    @RabbitListener(queues = "member_tier", containerFactory = "mcRabbitListenerContainerFactory")
    public void mcMemberTierConsume(@Payload McMemberTierDTO mcMemberTierDTO, Channel channel, @Headers Map<String, Object> headers) {
        new McAbstractConsumer<McMemberTierDTO>() {
            // Starts as "" so successHandle has a value even if the business step never assigns
            // it.
            private String cardTierRecordId = "";

            protected String setRecordId() {
                // Concatenating with "" turns the card number into a string; a null card number
                // becomes "null".
                return messageDto.getCardNo() + "";
            }

            @Override
            protected void businessHandle() {
                // This is read later in successHandle, so it depends on the business step running
                // first. A null return is stored as "null".
                cardTierRecordId = memberTierService.memberTierConsume(messageDto) + "";
            }

            @Override
            public void successHandle() {
                // Reports the success code and message for the current record id and the inherited
                // queueName.
                mcProducer.mcResultCallback(LogUtil.getRecordId(), CodeAndMsg.RESPONSE_SUCCESS.getCode(), CodeAndMsg.RESPONSE_SUCCESS.getMsg(), queueName, null);
                mcProducer.mcOperateSegmentProduce(messageDto.getCardNo(), cardTierRecordId);
            }
        }.consumeTemplate("member_tier", "mc等级变更", mcMemberTierDTO, channel, headers);
    }

    /**
     * Transaction changes are also keyed by card number; all processing is left to
     * TransactionService.
     */
    @RabbitListener(queues = "member_transaction", containerFactory = "mcRabbitListenerContainerFactory")
    public void mcMemberTransactionConsume(@Payload McMemberTransactionDTO mcMemberTransactionDTO, Channel channel, @Headers Map<String, Object> headers) {
        new McAbstractConsumer<McMemberTransactionDTO>() {
            protected String setRecordId() {
                return messageDto.getCardNo() + "";
            }

            @Override
            protected void businessHandle() {
                transactionService.memberTransactionConsume(messageDto);
            }
        }.consumeTemplate("member_transaction", "消费金额变动", mcMemberTransactionDTO, channel, headers);
    }

    /**
     * Handles campaign create and update messages. The campaign row loaded by the base class,
     * which may be null, is checked against the requested action. The service then applies the
     * change, and three campaign cache keys are deleted so that later reads do not see the old
     * campaign data.
     */
    @RabbitListener(queues = "mc_campaign", containerFactory = "mcRabbitListenerContainerFactory")
    public void mcCampaignConsume(@Payload McCampaignDTO mcCampaignDTO, Channel channel, @Headers Map<String, Object> headers) {
        new CampaignAbstractConsumer<McCampaignDTO>() {

            @Override
            protected void campaignHandle() {
                CampaignEnum.CampaignActivityActionType actionType = CampaignEnum.CampaignActivityActionType.getCampaignActivityActionTypeByActionType(messageDto.getActionType());
                //活动业务code必须不重复 校验当前活动的开始时间
                checkCampaignActivityByActionType(campaignActivity, actionType, now);

                // The campaign type is resolved from the message and passed along with the same
                // now used in the action check.
                CampaignEnum.CampaignActivityType campaignType = CampaignEnum.CampaignActivityType.getCampaignActivityTypeByType(messageDto.getCampaignType());
                campaignService.campaignConsume(messageDto, campaignActivity, actionType, campaignType, now);

                //清除活动相关缓存
                redisUtil.delete(Arrays.asList(RedisUnFormatKey.CAMPAIGN_ACTIVITY_ALL.getKey(),
                        RedisUnFormatKey.CAMPAIGN_ACTIVITY_GLOBAL_SEGMENTS.getKey(),
                        RedisUnFormatKey.CAMPAIGN_ACTIVITY_GLOBAL_ACCOUNTS.getKey()
                ));
            }
        }.consumeTemplate("mc_campaign", "活动操作", mcCampaignDTO, channel, headers);

    }

    /**
     * For cash back sync, the card number is checked first. The campaign must then be an effective
     * winning-type campaign linked to the message's segment or account, whose dates are combined
     * in place before the service runs.
     */
    @RabbitListener(queues = "cashback_sync", containerFactory = "mcRabbitListenerContainerFactory")
    public void mcCashbackSyncConsume(@Payload McCashbackSyncDTO mcCashbackSyncDTO, Channel channel, @Headers Map<String, Object> headers) {
        new CampaignAbstractConsumer<McCashbackSyncDTO>() {
            @Override
            protected void campaignHandle() {

                checkCardNo(messageDto.getCardNo());
                //校验活动和参数是否正确
                checkCampaignActivityConsumeParams(messageDto.getSegment(), messageDto.getAccount(), messageDto.getCampaignId(), CampaignEnum.CampaignActivityType.CAMPAIGN_TYPE_WINNING);
                // Receives messageDto after its segment and account dates were replaced by
                // checkCampaignActivityConsumeParams.
                campaignService.cashbackSyncConsume(messageDto, now);
            }
        }.consumeTemplate("cashback_sync", "Cash back 同步权益资格", mcCashbackSyncDTO, channel, headers);
    }

    @RabbitListener(queues = "segment_account_batch_operate", containerFactory = "mcRabbitListenerContainerFactory")
    public void mcSegmentAccountBatchOperateConsume(@Payload McSegmentAccountBatchOperateDTO mcSegmentAccountBatchOperateDTO, Channel channel, @Headers Map<String, Object> headers) {
        mcSegmentAccountBatchOperateDTO.getCampaignId();
        // Unlike the other listeners, this uses the single injected consumer instance for every
        // message instead of creating a new one per message.
        segmentAccountBatchOperateConsumer.consumeTemplate("segment_account_batch_operate", "批量更新会员权益", mcSegmentAccountBatchOperateDTO, channel, headers);
    }

    /**
     * 指定segment 打account接口mq
     */
    @RabbitListener(queues = "condition_segment_operate", containerFactory = "mcRabbitListenerContainerFactory")
    public void mcConditionSegmentOperateConsume(@Payload McConditionSegmentOperateDTO mcConditionSegmentOperateDTO, Channel channel, @Headers Map<String, Object> headers) {
        // Requires an effective scope-type campaign linked to the segment or account. It also
        // requires that the condition segment number resolves to an existing segment before the
        // service runs.
        new CampaignAbstractConsumer<McConditionSegmentOperateDTO>() {
            @Override
            protected void campaignHandle() {
                checkCampaignActivityConsumeParams(messageDto.getSegment(), messageDto.getAccount(),
                        messageDto.getCampaignId(), CampaignEnum.CampaignActivityType.CAMPAIGN_TYPE_SCOPE);
                // cacheCoreService is available here because the base class assigns it before
                // calling campaignHandle.
                Segment segmentBySegmentNo = cacheCoreService.findSegmentBySegmentNo(messageDto.getConditionSegmentNo());
                if (segmentBySegmentNo == null) {
                    //条件segment不存在
                    throw new BaseException(CodeAndMsg.CAMPAIGN_CONDITION_SEGMENT_ERROR);
                }
                campaignService.conditionSegmentOperateConsume(messageDto, now);
            }
        }.consumeTemplate("condition_segment_operate", "指定segment打account", mcConditionSegmentOperateDTO, channel, headers);
    }

    /**
     * For an existing campaign, three checks run in order: an update after the start is rejected,
     * any create is rejected as a repeat, and a terminated campaign is rejected. With no existing
     * campaign, only create is allowed. Because of this order, updating a started and terminated
     * campaign reports CAMPAIGN_EFFECTED_CHANGE_ERROR rather than CAMPAIGN_TERMINATED_ERROR.
     */
    private void checkCampaignActivityByActionType(CampaignActivity querycampaignActivity, CampaignEnum.CampaignActivityActionType actionType, Date now) {
        if (querycampaignActivity != null) {
            Date startDate = querycampaignActivity.getStartDate();
            //已经生效 则不允许update
            if (now.compareTo(startDate) > 0 && CampaignEnum.CampaignActivityActionType.ACTION_TYPE_UPDATE == actionType) {
                throw new BaseException(CodeAndMsg.CAMPAIGN_EFFECTED_CHANGE_ERROR);
            }
            if (CampaignEnum.CampaignActivityActionType.ACTION_TYPE_CREATE == actionType) {
                throw new BaseException(CodeAndMsg.CAMPAIGN_CREATE_REPEAT_ERROR);
            }
            //已经终止的活动 抛异常
            if (CampaignEnum.CampaignActivityStatus.CAMPAIGN_STATUS_TERMINATE.getStatus().equals(querycampaignActivity.getStatus())) {
                throw new BaseException(CodeAndMsg.CAMPAIGN_TERMINATED_ERROR);
            }
        } else {
            // Any action other than create on an unknown campaign id fails with
            // CAMPAIGN_IS_NOT_EXIST.
            if (CampaignEnum.CampaignActivityActionType.ACTION_TYPE_CREATE != actionType) {
                throw new BaseException(CodeAndMsg.CAMPAIGN_IS_NOT_EXIST);
            }
        }
    }

    /**
     * Constructor injection fills the final service fields that the anonymous consumers use.
     */
    public MCConsumer(MemberTierService memberTierService, CampaignService campaignService, RedisUtil redisUtil, TransactionService transactionService, SegmentAccountBatchOperateConsumer segmentAccountBatchOperateConsumer) {
        this.memberTierService = memberTierService;
        this.campaignService = campaignService;
        this.redisUtil = redisUtil;
        this.transactionService = transactionService;
        this.segmentAccountBatchOperateConsumer = segmentAccountBatchOperateConsumer;
    }
}
