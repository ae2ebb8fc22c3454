/*
 * Runs one received RabbitMQ message through a fixed sequence, with subclasses supplying the
 * message-specific steps. It stores the queue, consumer name, payload and start time in fields,
 * sets the log record id from the subclass, logs the start and calls the subclass's handle(). It
 * then acks the delivery whether handle() succeeded or failed, so a failing message is logged and
 * dropped rather than redelivered. Subclasses must implement setRecordId and handle, and may
 * override the no-op hooks.
 */
package cn.lorrevo.mmp.common.base.rabbimq;

import cn.lorrevo.mmp.common.exception.base.BaseException;
import cn.lorrevo.mmp.common.util.DateUtils;
import cn.lorrevo.mmp.common.util.LogUtil;

import com.alibaba.fastjson.JSON;
import com.rabbitmq.client.Channel;

import java.util.Date;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.messaging.handler.annotation.Headers;

public abstract class AbstractConsumer<T> {

    private static final Logger logger = LoggerFactory.getLogger(AbstractConsumer.class);


    protected String queueName;

    protected String consumeName;

    protected T messageDto;

    protected Date now;


    /**
     * initConsumerParam runs before setRecordId, so a subclass can build the record id from
     * messageDto and the other fields.
     */
    public void consumeTemplate(String queueName, String consumeName, T messageDto, Channel channel, @Headers Map<String, Object> headers) {
        try {
            //消费前准备工作
            initConsumerParam(queueName, consumeName, messageDto);
            LogUtil.setLogInfo(setRecordId());
            logConsumeStart(consumeName, messageDto);
            // The delivery tag comes from the amqp_deliveryTag header; if it is absent, unboxing
            // null in basicAck throws, the outer catch logs it and the message stays unacked.
            Long deliveryTag = (Long) headers.get("amqp_deliveryTag");

            boolean handleSuccess = true;
            //处理消息，无论成功失败都会ACK，失败时根据异常类型打印错误日志
            try {
                handle();
            } catch (BaseException e) {
                handleSuccess = false;
                baseExceptionHandler(e);
                logger.error("recordId {}, logId {}, messageDto:{}, {}错误, code: {}, message:{}",
                        LogUtil.getRecordId(), LogUtil.getLogId(), messageDto, consumeName, e.getCode(), e.getMessage());
            } catch (Exception e) {
                //其它不明错误
                handleSuccess = false;
                exceptionHandler(e);
                logger.error("recordId{}, logId {}, messageDto:{}, {}未知错误, error {}",
                        LogUtil.getRecordId(), LogUtil.getLogId(), messageDto, consumeName, e.getMessage());
                e.printStackTrace();
            }
            //消息ACK
            channel.basicAck(deliveryTag, false);
            // successHandle runs only when handle() threw nothing; consumeAfter runs after every
            // ack.
            if (handleSuccess) {
                successHandle();
            }
            consumeAfter();
        } catch (Exception e) {
            logger.error("recordId{}, logId {}, messageDto:{}, {}队列消费错误, error {}",
                    LogUtil.getRecordId(), LogUtil.getLogId(), messageDto, consumeName, e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * The returned value is passed to LogUtil.setLogInfo and shows up as recordId in every log
     * line for this message.
     */
    protected abstract String setRecordId();

    protected void initConsumerParam(String queueName, String consumeName, T messageDto) {
        // Reset for each message so the hooks see that message's start time and data.
        this.now = new Date();
        this.queueName = queueName;
        this.consumeName = consumeName;
        this.messageDto = messageDto;
    }

    protected abstract void handle();

    /**
     * Empty by default; called before the error is logged.
     */
    protected void baseExceptionHandler(BaseException e) {
    }

    protected void exceptionHandler(Exception e) {
    }

    protected void successHandle() {
    }

    protected void consumeAfter() {
    }

    protected void logConsumeStart(String consumeName, T messageDto) {
        logger.info("recordId {}, logId {}, {} 消息接收时间:{}  消息体:{} ", LogUtil.getRecordId(),
                LogUtil.getLogId(), consumeName, DateUtils.nowStr(), JSON.toJSONString(messageDto));
    }

}
