/*
 * Runs a marketing-campaign queue message and reports its outcome back over the campaign result
 * queue. handle() looks up the producer and card mapper from the Spring context, then calls the
 * subclass's businessHandle(). successHandle, baseExceptionHandler and exceptionHandler each send
 * one result callback carrying the current record id and this consumer's queueName, with a null
 * payload. checkCardNo and checkCardNos query the card table directly. Because both fields are
 * assigned only in handle(), the result handlers and card checks depend on handle() having run
 * first on the same instance.
 */
package cn.lorrevo.mmp.member_info.api.rabbitmq.consumer;

import cn.lorrevo.mmp.common.base.domain.entity.Card;
import cn.lorrevo.mmp.common.base.mapper.CardMapper;
import cn.lorrevo.mmp.common.base.rabbimq.AbstractConsumer;
import cn.lorrevo.mmp.common.base.rabbimq.MCProducer;
import cn.lorrevo.mmp.common.code_and_msg.CodeAndMsg;
import cn.lorrevo.mmp.common.exception.base.BaseException;
import cn.lorrevo.mmp.common.util.LogUtil;
import cn.lorrevo.mmp.common.util_inject.SpringCtxUtils;

import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 会员营销 消息的抽象化父类
 * * 把"return消息" 与 业务逻辑 分离，方便安插"exception拦截器"
 *
 */
public abstract class McAbstractConsumer<T> extends AbstractConsumer<T> {
    private static final Logger logger = LoggerFactory.getLogger(McAbstractConsumer.class);

    /**
     * Assigned in handle() and left for subclasses to use, so a subclass that overrides
     * successHandle can send its own callback.
     */
    protected MCProducer mcProducer;//mc 通用生产者(reason)
    private CardMapper cardMapper;//会员卡数据库层

    /**
     * 正式处理核心-》子类核心处理逻辑
     */
    protected void handle() {
        //初始化
        this.mcProducer = SpringCtxUtils.getBean(MCProducer.class);//mc-通用-生产者(reason-res)
        // Both lookups happen before businessHandle(), so a subclass can call
        // checkCardNo/checkCardNos from inside its business logic.
        this.cardMapper = SpringCtxUtils.getBean(CardMapper.class);
        //正式进入子类处理核心业务
        businessHandle();
    }

    /**
     * 子类必须要实现的 核心业务处理
     * 1，成功时：保持：①方法中需要对入参messageDto非空校验
     *    ②成功后，从mc场景来说，走标准的mqhandler会调用 @successHandle
     */
    protected abstract void businessHandle();

    /**
     * mc 场景 只有统一return的结果，没有return的消息体数据，直接给个null
     */
    public void successHandle(){
        // The success result has no body, so the payload argument is null.
        mcProducer.mcResultCallback(LogUtil.getRecordId()
                , CodeAndMsg.RESPONSE_SUCCESS.getCode()
                , CodeAndMsg.RESPONSE_SUCCESS.getMsg()
                , queueName
                , null
        );
    }

    /**
     * 业务性质的 baseException：通过mc队列返回异常码与异常信息
     * @param e 业务过程中明确抛出的baseException
     */
    protected void baseExceptionHandler(BaseException e){
        // A business exception's own code and message are sent back unchanged.
        mcProducer.mcResultCallback(LogUtil.getRecordId()
                , e.getCode()
                , e.getMessage()
                , queueName//从父类来的队列名称
                , null
        );
    }

    /**
     * 非业务性质的exception：（空指针异常、sql报错等）
     * @param e 异常，如果走到了这部分，可能就是程序bug，要找程序去
     */
    protected void exceptionHandler(Exception e){
        // Any unexpected exception is reported under the generic system-failure code, but with the
        // exception's own message instead of the standard failure text.
        mcProducer.mcResultCallback(LogUtil.getRecordId()
                , CodeAndMsg.RESPONSE_SYSTEM_FAILURE.getCode()
                , e.getMessage()
                , queueName
                , null
        );
    }


    /**
     * mc-在消息队列中，一些消息含有cardNo，有些是cardNos，对于卡权限的安全性校验可以封装属于自己的查询
     * 不走feign调用
     * 没有这张卡则抛出异常
     */
    protected void checkCardNo(Long cardNo) {
        // The lookup is by primary key, so the Long is used directly as the card number.
        Card card = cardMapper.selectByPrimaryKey(cardNo);
        if (null == card) {
            // The thrown BaseException ends the business handling; its code then reaches the
            // caller through baseExceptionHandler when the surrounding handler routes it there.
            throw new BaseException(CodeAndMsg.CAMPAIGN_CARD_IS_NOT_EXIST_ERROR);
        }
    }

    /**
     * 不走feign调用，数据量要小，直连db就行
     * 返回其中存在的卡号
     */
    protected Collection<Long> checkCardNos(Collection<Long> cardNos) {
        // The mapper queries by string card numbers, so the values are converted and de-duplicated
        // first. For example, input [5, 5, 7] becomes {"5","7"}; if only "7" exists the result is
        // [7]. Duplicates and unknown numbers never come back.
        Set<String> cardNoStrSet = cardNos.stream().map(cardNo -> cardNo + "").collect(Collectors.toSet());
        List<String> legalCardNoStrs = cardMapper.listExistCardNo(cardNoStrSet);
        return legalCardNoStrs.stream().map(Long::parseLong).collect(Collectors.toList());
    }
}
