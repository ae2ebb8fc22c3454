/*
 * Builds MC notification messages about member cards and publishes them to fixed exchange and
 * routing-key pairs through RabbitmqBaseProducer. Card and segment notices first load the card and
 * map its three status codes to an MC card status; if the card or either mapping is missing,
 * nothing is sent. The card notice also fills in the decrypted phone, channel, active tier,
 * consumption totals and current segments. Before each message is published, setTsAndMsgId stamps
 * the time and settles the message id.
 */
package cn.lorrevo.mmp.common.base.rabbimq;

import cn.lorrevo.mmp.common.base.domain.dto.Acount.AccountCoreDTO;
import cn.lorrevo.mmp.common.base.domain.dto.segment.SegmentBaseDTO;
import cn.lorrevo.mmp.common.base.domain.entity.Card;
import cn.lorrevo.mmp.common.base.domain.entity.CardExtend;
import cn.lorrevo.mmp.common.base.domain.entity.CardPoint;
import cn.lorrevo.mmp.common.base.domain.entity.CardTier;
import cn.lorrevo.mmp.common.base.domain.msg.mc.McBaseDTO;
import cn.lorrevo.mmp.common.base.domain.msg.mc.McCashbackConsumeDTO;
import cn.lorrevo.mmp.common.base.domain.msg.mc.McMemberCardDTO;
import cn.lorrevo.mmp.common.base.domain.msg.mc.McOperateCardDTO;
import cn.lorrevo.mmp.common.base.domain.msg.mc.McOperateSegmentDTO;
import cn.lorrevo.mmp.common.base.domain.msg.mc.McResultCallbackDTO;
import cn.lorrevo.mmp.common.base.domain.msg.mc.McSegmentAccountBatchOperateCallbackDTO;
import cn.lorrevo.mmp.common.base.domain.vo.CardSegmentVO;
import cn.lorrevo.mmp.common.base.enums.CampaignEnum;
import cn.lorrevo.mmp.common.base.enums.CardStatus;
import cn.lorrevo.mmp.common.base.enums.MemberCardEnum;
import cn.lorrevo.mmp.common.base.enums.MemberCardStatus;
import cn.lorrevo.mmp.common.base.enums.MemberStatus;
import cn.lorrevo.mmp.common.base.enums.MemberSubStatus;
import cn.lorrevo.mmp.common.base.mapper.CardExtendMapper;
import cn.lorrevo.mmp.common.base.mapper.CardPointMapper;
import cn.lorrevo.mmp.common.base.mapper.CardTierMapper;
import cn.lorrevo.mmp.common.base.service.AccAndSegCoreService;
import cn.lorrevo.mmp.common.base.service.CardCoreService;
import cn.lorrevo.mmp.common.encrypt.EncryptUtils;
import cn.lorrevo.mmp.common.rabbitmq.RabbitmqBaseProducer;
import cn.lorrevo.mmp.common.rabbitmq.queues.NormalQueueEnum;
import cn.lorrevo.mmp.common.util.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import lombok.AllArgsConstructor;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

import tk.mybatis.mapper.entity.Example;

@Component
@AllArgsConstructor
public class MCProducer {

    private static final Logger logger = LoggerFactory.getLogger(MCProducer.class);

    private final RabbitmqBaseProducer rabbitmqBaseProducer;

    private final CardExtendMapper cardExtendMapper;

    private final CardPointMapper cardPointMapper;

    private final CardTierMapper cardTierMapper;

    private final AccAndSegCoreService accAndSegCoreService;

    private final EncryptUtils encryptUtils;

    private final CardCoreService cardCoreService;


    /**
     * Publishes one message to MC_OPERATE_CARD with the card's full state; baseMsgId becomes the
     * tail of the message id.
     */
    public void mcOperateCardProduce(Long cardNo, String baseMsgId) {
        McOperateCardDTO mcOperateCardDTO = new McOperateCardDTO();
        mcOperateCardDTO.setCardNo(cardNo);
        Card card = cardCoreService.getCard(cardNo);
        if (card != null) {
            Integer cardStatus = card.getCardStatus();
            Integer memberStatus = card.getMemberStatus();
            Integer memberSubStatus = card.getMemberSubStatus();

            // Each integer status is turned into its enum's message text, and the three texts
            // together choose a MemberCardStatus.
            MemberCardStatus memberCardStatus = MemberCardStatus.getMemberCardStatus(
                    CardStatus.of(cardStatus).getMsg(),
                    MemberStatus.of(memberStatus).getMsg(),
                    MemberSubStatus.of(memberSubStatus).getMsg());

            if (memberCardStatus != null) {

                CampaignEnum.McCardStatus mcCardStatus = CampaignEnum.McCardStatus.getMcCardStatusByMemberCardStatus(memberCardStatus);
                if (mcCardStatus != null) {
                    mcOperateCardDTO.setCardStatus(mcCardStatus.getCardStatus());

                    Date now = new Date();

                    mcOperateCardDTO.setOperateTime(now);
                    // True for a major card, set by the user or computed.
                    mcOperateCardDTO.setMajor(MemberCardEnum.IsMajor.isMajorCard(card.getIsMajor()));
                    mcOperateCardDTO.setJoinDate(card.getJoinDate());
                    // The stored mobile number is concatenated with an empty string, so a null
                    // value reaches decrypt as the text "null".
                    String phone = encryptUtils.decrypt(card.getMobileNo() + "");
                    mcOperateCardDTO.setPhone(phone);

                    // The extend, tier and point rows are read without null checks, so each must
                    // exist for the card.
                    CardExtend cardExtend = getCardExtend(cardNo);
                    mcOperateCardDTO.setChannelId(cardExtend.getChannelId());
                    mcOperateCardDTO.setChannelAppId(cardExtend.getChannelAppId());

                    CardTier cardTier = getCardTier(cardNo);
                    mcOperateCardDTO.setCurrentTier(cardTier.getTierValue());
                    mcOperateCardDTO.setTierStartDate(cardTier.getTierStartDate());
                    mcOperateCardDTO.setTierEndDate(cardTier.getTierEndDate());
                    mcOperateCardDTO.setQualPeriodEndDate(cardTier.getQualPeriodEndDate());

                    CardPoint cardPoint = getCardPoint(cardNo);
                    mcOperateCardDTO.setTransactionNum(cardPoint.getConsumeNumber());
                    mcOperateCardDTO.setTransactionAmount(cardPoint.getConsumeValue());

                    List<SegmentBaseDTO> segments = getConcurrentSegments(cardNo);
                    mcOperateCardDTO.setSegments(segments);

                    // For example, status 2 and base id "abc" give "operate_card:2:abc"; a null
                    // base id gives a tail of "null", which setTsAndMsgId replaces.
                    mcOperateCardDTO.setMsgId("operate_card:" + mcCardStatus.getCardStatus() + ":" + baseMsgId);

                    setTsAndMsgId(mcOperateCardDTO);

                    rabbitmqBaseProducer.sendNormalQueue(mcOperateCardDTO,
                            NormalQueueEnum.MC_OPERATE_CARD.getExchange(),
                            NormalQueueEnum.MC_OPERATE_CARD.getRouteKey());
                }
            }
        }
    }

    /**
     * Uses the same status checks as the card notice, but sends only the current segments to
     * MC_SEGMENT_OPERATE.
     */
    public void mcOperateSegmentProduce(Long cardNo, String baseMsgId) {
        McOperateSegmentDTO mcOperateSegment = new McOperateSegmentDTO();
        mcOperateSegment.setCardNo(cardNo);
        Card card = cardCoreService.getCard(cardNo);
        if (card != null) {
            Integer cardStatus = card.getCardStatus();
            Integer memberStatus = card.getMemberStatus();
            Integer memberSubStatus = card.getMemberSubStatus();

            MemberCardStatus memberCardStatus = MemberCardStatus.getMemberCardStatus(
                    CardStatus.of(cardStatus).getMsg(),
                    MemberStatus.of(memberStatus).getMsg(),
                    MemberSubStatus.of(memberSubStatus).getMsg());

            if (memberCardStatus != null) {

                CampaignEnum.McCardStatus mcCardStatus = CampaignEnum.McCardStatus.getMcCardStatusByMemberCardStatus(memberCardStatus);
                if (mcCardStatus != null) {
                    List<SegmentBaseDTO> segments = getConcurrentSegments(cardNo);
                    mcOperateSegment.setSegments(segments);

                    mcOperateSegment.setMsgId("segment_operate:" + baseMsgId);

                    setTsAndMsgId(mcOperateSegment);

                    rabbitmqBaseProducer.sendNormalQueue(mcOperateSegment,
                            NormalQueueEnum.MC_SEGMENT_OPERATE.getExchange(),
                            NormalQueueEnum.MC_SEGMENT_OPERATE.getRouteKey());
                }
            }
        }
    }

    /**
     * Converts the card's segment rows into SegmentBaseDTOs in the order the service returns them;
     * an empty result gives an empty list.
     */
    private List<SegmentBaseDTO> getConcurrentSegments(Long cardNo) {
        List<CardSegmentVO> cardSegmentVOS = accAndSegCoreService.queryAllCardSegmentVOs(cardNo, false, true);
        List<SegmentBaseDTO> segments = new ArrayList<>();
        for (CardSegmentVO cardSegment : cardSegmentVOS) {
            SegmentBaseDTO segmentBaseDTO = new SegmentBaseDTO();
            // Segment numbers arrive as strings; a non-numeric one makes Integer.valueOf throw
            // NumberFormatException.
            segmentBaseDTO.setSegmentNo(Integer.valueOf(cardSegment.getSegmentNo()));
            String segmentStartDateStr = cardSegment.getSegmentStartDate();
            String segmentEndDateStr = cardSegment.getSegmentEndDate();
            // An empty date string becomes null; any other string is parsed using the MMDDYYYY
            // pattern.
            segmentBaseDTO.setSegmentStartDate("".equals(segmentStartDateStr) ? null
                    : DateUtils.dateFormatWithoutException(segmentStartDateStr, DateUtils.DateFormat.MMDDYYYY));
            segmentBaseDTO.setSegmentEndDate("".equals(segmentEndDateStr) ? null
                    : DateUtils.dateFormatWithoutException(segmentEndDateStr, DateUtils.DateFormat.MMDDYYYY));
            segments.add(segmentBaseDTO);
        }

        return segments;
    }

    /**
     * Used only by the batch callback, to attach each card's accounts.
     */
    private List<AccountCoreDTO> getConcurrentAccounts(Long cardNo) {
        return accAndSegCoreService.queryAllCardAccountVOWithLimit(cardNo);
    }

    /**
     * Sets ts to the current epoch milliseconds and generates a 32-character hex UUID that is used
     * only if the id is blank or ends in "null".
     */
    private void setTsAndMsgId(McBaseDTO mcBaseDTO) {
        mcBaseDTO.setTs(new Date().getTime());
        String msgId = mcBaseDTO.getMsgId();
        String appendMsgId = UUID.randomUUID().toString().replace("-", "");
        // A blank id, such as for result callbacks, which never set one, is replaced by the bare
        // UUID.
        if (StringUtils.isBlank(msgId)) {
            mcBaseDTO.setMsgId(appendMsgId);
        } else {
            // a msgId ending with a missing base id gets a random suffix instead
            if (msgId.endsWith("null")) {
                // For example, "segment_operate:null" (20 chars) loses its last 4 and becomes
                // "segment_operate:-" followed by the UUID; ids ending otherwise stay unchanged.
                mcBaseDTO.setMsgId(msgId.substring(0, msgId.length() - 4) + "-" + appendMsgId);
            }
        }
    }

    /**
     * The campaign id goes into the recordId field, and the data payload is sent in whatever form
     * the caller gives.
     */
    public <T> void mcResultCallback(String campaignId, String code, String message, String sourceQueueName, T data) {
        McResultCallbackDTO<T> mcResultCallbackDTO = new McResultCallbackDTO<>();
        mcResultCallbackDTO.setRecordId(campaignId);
        mcResultCallbackDTO.setSourceQueueName(sourceQueueName);
        mcResultCallbackDTO.setReturnCode(code);
        mcResultCallbackDTO.setReturnMessage(message);
        mcResultCallbackDTO.setData(data);

        setTsAndMsgId(mcResultCallbackDTO);

        rabbitmqBaseProducer.sendNormalQueue(mcResultCallbackDTO,
                NormalQueueEnum.MC_CALLBACK_RESULT.getExchange(),
                NormalQueueEnum.MC_CALLBACK_RESULT.getRouteKey());
    }

    /**
     * Fills in the caller's DTO with the card's current segments before stamping and sending, so
     * the caller's object is changed.
     */
    public void mcCashbackConsumeProduce(McCashbackConsumeDTO mcCashbackConsumeDTO) {

        List<SegmentBaseDTO> concurrentSegments = getConcurrentSegments(mcCashbackConsumeDTO.getCardNo());
        mcCashbackConsumeDTO.setSegments(concurrentSegments);

        setTsAndMsgId(mcCashbackConsumeDTO);

        rabbitmqBaseProducer.sendNormalQueue(mcCashbackConsumeDTO,
                NormalQueueEnum.MC_CASHBACK_CONSUME.getExchange(),
                NormalQueueEnum.MC_CASHBACK_CONSUME.getRouteKey());
    }

    /**
     * Sends the whole batch as one message after adding current segments and accounts to every
     * member card in it.
     */
    public void mcSegmentAccountBatchOperateCallbackProduce(McSegmentAccountBatchOperateCallbackDTO mcSegmentAccountBatchOperateCallbackDTO) {
        // Each card costs two service lookups, so the work grows with the size of the batch.
        for (McMemberCardDTO memberCard : mcSegmentAccountBatchOperateCallbackDTO.getMemberCards()) {
            Long cardNo = memberCard.getCardNo();
            List<SegmentBaseDTO> segments = getConcurrentSegments(cardNo);
            List<AccountCoreDTO> accounts = getConcurrentAccounts(cardNo);
            memberCard.setSegments(segments);
            memberCard.setAccounts(accounts);
        }

        setTsAndMsgId(mcSegmentAccountBatchOperateCallbackDTO);

        rabbitmqBaseProducer.sendNormalQueue(mcSegmentAccountBatchOperateCallbackDTO,
                NormalQueueEnum.MC_SEGMENT_ACCOUNT_BATCH_OPERATE_CALLBACK.getExchange(),
                NormalQueueEnum.MC_SEGMENT_ACCOUNT_BATCH_OPERATE_CALLBACK.getRouteKey());
    }


    /**
     * Looked up by card number as the primary key; may return null if there is no row.
     */
    private CardExtend getCardExtend(Long cardNo) {
        CardExtend cardExtend = cardExtendMapper.selectByPrimaryKey(cardNo);
        return cardExtend;
    }

    private CardPoint getCardPoint(Long cardNo) {
        CardPoint cardPoint = cardPointMapper.selectByPrimaryKey(cardNo);
        return cardPoint;
    }

    private CardTier getCardTier(Long cardNo) {
        Example example = new Example(CardTier.class);
        // Picks the card's tier row whose status is 1, the one read as the active tier in
        // mcOperateCardProduce.
        example.and().andEqualTo("cardNo", cardNo).andEqualTo("status", 1);
        CardTier cardTier = cardTierMapper.selectOneByExample(example);
        return cardTier;
    }
}
