/*
 * Listens on the RabbitMQ queue "open_card" through the "mcConnectionFactory" container factory,
 * receiving each message converted to an OpenCardDTO together with the AMQP channel and the
 * message headers, and keeps an OpenCardService handed in through the constructor.
 */
package cn.lorrevo.mmp.membercard.api.rabbitmq.consumer;

import cn.lorrevo.mmp.common.base.domain.dto.OpenCardDTO;
import cn.lorrevo.mmp.membercard.api.service.OpenCardService;

import com.rabbitmq.client.Channel;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.amqp.rabbit.annotation.RabbitListener;
import org.springframework.messaging.handler.annotation.Headers;
import org.springframework.messaging.handler.annotation.Payload;

public class OpenCardConsumer {

    private static final Logger logger = LoggerFactory.getLogger(OpenCardConsumer.class);

    private final OpenCardService openCardService;

    @RabbitListener(queues = "open_card", containerFactory = "mcConnectionFactory")
    public void openCardConsumer(@Payload OpenCardDTO openCardDTO, Channel channel, @Headers Map<String, Object> headers) throws Exception {
    }


    /**
     * Spring supplies the OpenCardService here; the field is final and set only in this
     * constructor.
     */
    public OpenCardConsumer(OpenCardService openCardService) {
        this.openCardService = openCardService;
    }

}
