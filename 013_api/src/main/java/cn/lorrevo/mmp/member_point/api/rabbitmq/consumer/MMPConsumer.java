/*
 * Consumes PointDetailAdjustDTO messages from the point_detail_adjust queue and passes each one to
 * PointCoreService.pointDetailAdjustConsume. A fresh anonymous AbstractConsumer is built for every
 * message, and its consumeTemplate receives the queue name, a label, the payload, the channel and
 * the headers along with the two overridden methods.
 */
package cn.lorrevo.mmp.member_point.api.rabbitmq.consumer;

import cn.lorrevo.mmp.common.base.domain.dto.PointDetailAdjustDTO;
import cn.lorrevo.mmp.common.base.rabbimq.AbstractConsumer;
import cn.lorrevo.mmp.common.base.service.PointCoreService;

import com.rabbitmq.client.Channel;

import java.util.Map;

import org.springframework.amqp.rabbit.annotation.RabbitListener;
import org.springframework.messaging.handler.annotation.Headers;
import org.springframework.messaging.handler.annotation.Payload;
import org.springframework.stereotype.Component;

@Component
public class MMPConsumer {

    private final PointCoreService pointCoreService;

    @RabbitListener(queues = "point_detail_adjust", containerFactory = "rabbitListenerContainerFactory")
    public void mmpPointDetailAdjustConsume(@Payload PointDetailAdjustDTO pointDetailAdjust, Channel channel, @Headers Map<String, Object> headers) {
        new AbstractConsumer<PointDetailAdjustDTO>() {
            @Override
            protected String setRecordId() {
                // The record id is the card number as text; both overrides read messageDto from
                // the base class instead of the pointDetailAdjust parameter.
                return messageDto.getCardNo() + "";
            }

            @Override
            protected void handle() {
                pointCoreService.pointDetailAdjustConsume(messageDto);
            }
        }.consumeTemplate("point_detail_adjust", "积分使用记录关联积分获得记录", pointDetailAdjust, channel, headers);
    }

    public MMPConsumer(PointCoreService pointCoreService) {
        this.pointCoreService = pointCoreService;
    }

}
