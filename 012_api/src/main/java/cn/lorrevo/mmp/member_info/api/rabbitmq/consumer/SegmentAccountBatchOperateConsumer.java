/*
 * Consumes a batch segment/account campaign message that names card numbers. campaignHandle
 * validates the campaign parameters and splits the message's card numbers into those that exist
 * and those that don't. It rewrites the message to hold only the existing cards, then passes the
 * message, the missing cards and the consume time to CampaignService. The missing cards are kept
 * in a field so that the overridden successHandle can send a failure result listing them; when
 * none are missing, it sends a plain success.
 */
package cn.lorrevo.mmp.member_info.api.rabbitmq.consumer;

import cn.lorrevo.mmp.common.base.domain.msg.mc.McSegmentAccountBatchOperateDTO;
import cn.lorrevo.mmp.common.base.enums.CampaignEnum;
import cn.lorrevo.mmp.common.base.service.CampaignService;
import cn.lorrevo.mmp.common.code_and_msg.CodeAndMsg;
import cn.lorrevo.mmp.common.util.LogUtil;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class SegmentAccountBatchOperateConsumer extends CampaignAbstractConsumer<McSegmentAccountBatchOperateDTO> {
    private final CampaignService campaignService;//mc营销-会员卡账户接口
    /**
     * Overwritten by every campaignHandle call and read by successHandle, so the two calls must
     * run in that order for the same message.
     */
    private Collection<Long> illegalCardNos;

    public SegmentAccountBatchOperateConsumer(CampaignService campaignService, Collection<Long> illegalCardNos) {
        this.campaignService = campaignService;
        this.illegalCardNos = illegalCardNos;
    }

    @Override
    protected void campaignHandle() {
        //mc 营销参数校验处理
        checkCampaignActivityConsumeParams(messageDto.getSegment(), messageDto.getAccount(),
                messageDto.getCampaignId(), CampaignEnum.CampaignActivityType.CAMPAIGN_TYPE_CARDNO);
        //处理 营销-会员号-基础校验
        Set<Long> cardNos = messageDto.getCardNos();
        Collection<Long> legalCardNos = checkCardNos(cardNos);
        // removeAll changes the message's own set in place. For example, {1,2,3} with existing
        // [1,3] leaves {2}, which holds the missing cards.
        cardNos.removeAll(legalCardNos);

        // This field now refers to the very set object taken from the message, which is why the
        // message receives a new set on the next line and not this one.
        illegalCardNos = cardNos; //记录下无效的会员卡号，错误码跟返回值(cardNo跟 原本流水-> 一致，下面是无效的 使用)
        // The downstream consume sees only existing cards, e.g. {1,3} in the example above.
        messageDto.setCardNos(new HashSet<>(legalCardNos));//cardNos 进行减法处理

        //对于用户发送过来的 会员卡号，不需要理会捞到的 卡的隶属于什么会员等级
        campaignService.segmentAccountBatchOperateConsume(messageDto, illegalCardNos, now);//now是mq消息队列消费处理时间
    }

    /**
     * consume->执行原有的 mc返回机制-》最初 是 success~
     * 如果有无效的 会员号，则返回失败码并附带无效的会员号
     */
    @Override
    public void successHandle(){
        //生产者消费处理本身没问题，
        //但是有无效的carNo -> 是否也是告诉运营端消费的时候哪些卡有 问题--》可否一比一额外返回消息
        if(CollectionUtils.isEmpty(illegalCardNos)){
            // Plain success, with a null payload, only when every card number in the message
            // existed.
            mcProducer.mcResultCallback(LogUtil.getRecordId()
                    , CodeAndMsg.RESPONSE_SUCCESS.getCode()
                    , CodeAndMsg.RESPONSE_SUCCESS.getMsg()
                    , queueName
                    , null
            );
        }else{
            //有异常的错误编码信息-》先默认-> 后续有其他需求再处理
            mcProducer.mcResultCallback(LogUtil.getRecordId()
                    , CodeAndMsg.RESPONSE_SYSTEM_FAILURE.getCode()
                    , CodeAndMsg.RESPONSE_SYSTEM_FAILURE.getMsg()
                    , queueName
                    , illegalCardNos
            );
        }
    }

}
