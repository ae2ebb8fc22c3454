/*
 * Publishes an object to a RabbitMQ exchange and routing key through the injected RabbitTemplate.
 */
package cn.lorrevo.mmp.common.rabbitmq;

import lombok.RequiredArgsConstructor;

import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.stereotype.Component;

/**
 * 向 mmp 的 rabbitmq 发送消息
 */
@Component
@RequiredArgsConstructor
public class RabbitmqBaseProducer {

    private final RabbitTemplate rabbitTemplate;

    /**
     * Argument order differs from convertAndSend: message comes first here, last there.
     */
    public void sendNormalQueue(Object message, String exchange, String routeKey) {
        rabbitTemplate.convertAndSend(exchange, routeKey, message);
    }
}
