/*
 * Builds two independent RabbitMQ setups, one from the spring.rabbitmq.mmp properties and one from
 * spring.rabbitmq.campaign-mq. Each has its own connection factory, listener container factory,
 * template and admin, tied together by bean name through @Qualifier. The first set is @Primary, so
 * unqualified injection of these types gets it, and the mc beans must be asked for by name. When
 * created, each admin declares a durable direct exchange, a durable queue and their binding for
 * every constant of its queue enum: NormalQueueEnum on the primary broker and McNormalQueueEnum on
 * the mc one. Every factory and template shares one JSON message converter.
 */
package cn.lorrevo.mmp.common.rabbitmq.config;

import cn.lorrevo.mmp.common.rabbitmq.queues.McNormalQueueEnum;
import cn.lorrevo.mmp.common.rabbitmq.queues.NormalQueueEnum;

import java.util.HashMap;
import java.util.Map;

import org.springframework.amqp.core.AcknowledgeMode;
import org.springframework.amqp.core.BindingBuilder;
import org.springframework.amqp.core.DirectExchange;
import org.springframework.amqp.core.Queue;
import org.springframework.amqp.rabbit.annotation.EnableRabbit;
import org.springframework.amqp.rabbit.config.SimpleRabbitListenerContainerFactory;
import org.springframework.amqp.rabbit.connection.CachingConnectionFactory;
import org.springframework.amqp.rabbit.connection.ConnectionFactory;
import org.springframework.amqp.rabbit.core.RabbitAdmin;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.amqp.support.converter.Jackson2JsonMessageConverter;
import org.springframework.amqp.support.converter.MessageConverter;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.autoconfigure.condition.ConditionalOnBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Primary;

@Configuration
@EnableRabbit
public class RabbitMqConfiguration {

    /**
     * None of the five spring.rabbitmq.mmp placeholders has a default, so a missing one stops
     * context startup; port must parse as an int.
     */
    @Primary
    @Bean(name = "cachingConnectionFactory")
    public CachingConnectionFactory cachingConnectionFactory(
            @Value("${spring.rabbitmq.mmp.host}") String host,
            @Value("${spring.rabbitmq.mmp.port}") int port,
            @Value("${spring.rabbitmq.mmp.username}") String username,
            @Value("${spring.rabbitmq.mmp.password}") String password,
            @Value("${spring.rabbitmq.mmp.virtual-host}") String virtualHost) {
        CachingConnectionFactory connectionFactory = new CachingConnectionFactory(host, port);
        connectionFactory.setUsername(username);
        connectionFactory.setPassword(password);
        connectionFactory.setVirtualHost(virtualHost);
        return connectionFactory;
    }

    @Primary
    @Bean(name = "rabbitListenerContainerFactory")
    @ConditionalOnBean(name = "cachingConnectionFactory")
    public SimpleRabbitListenerContainerFactory rabbitListenerContainerFactory(
            @Qualifier("cachingConnectionFactory") ConnectionFactory connectionFactory) {
        SimpleRabbitListenerContainerFactory factory = new SimpleRabbitListenerContainerFactory();
        factory.setConnectionFactory(connectionFactory);
        // With MANUAL acknowledgement each consumer holds at most 5 unacknowledged messages: the 2
        // starting consumers mean up to 10 in flight, and at the 100-consumer ceiling up to 500.
        factory.setPrefetchCount(5);
        factory.setMaxConcurrentConsumers(100);
        factory.setConcurrentConsumers(2);
        // Listeners on this factory must ack or reject each message through the channel
        // themselves; a consumer that never does stops receiving once its 5 prefetched messages
        // are outstanding.
        factory.setAcknowledgeMode(AcknowledgeMode.MANUAL);
        // The call goes through the @Configuration proxy, so it returns the single
        // jackson2Converter bean rather than a new converter.
        factory.setMessageConverter(jackson2Converter());
        return factory;
    }

    /*
     * 多队列配置，如果需要一台服务器，对应多队列消息监听，则需要对每一个队列都配置对应的连接、监听器、template与admin
     */

    @Bean(name = "mcCachingConnectionFactory")
    public CachingConnectionFactory mcCachingConnectionFactory(
            @Value("${spring.rabbitmq.campaign-mq.host}") String host,
            @Value("${spring.rabbitmq.campaign-mq.port}") int port,
            @Value("${spring.rabbitmq.campaign-mq.username}") String username,
            @Value("${spring.rabbitmq.campaign-mq.password}") String password,
            @Value("${spring.rabbitmq.campaign-mq.virtual-host}") String virtualHost) {
        CachingConnectionFactory connectionFactory = new CachingConnectionFactory(host, port);
        connectionFactory.setUsername(username);
        connectionFactory.setPassword(password);
        connectionFactory.setVirtualHost(virtualHost);
        return connectionFactory;
    }

    /**
     * Same listener settings as the primary factory but against the campaign-mq broker; a listener
     * uses it only when it names mcRabbitListenerContainerFactory as its container factory.
     */
    @Bean(name = "mcRabbitListenerContainerFactory")
    @ConditionalOnBean(name = "mcCachingConnectionFactory")
    public SimpleRabbitListenerContainerFactory mcRabbitListenerContainerFactory(
            @Qualifier("mcCachingConnectionFactory") ConnectionFactory connectionFactory) {
        SimpleRabbitListenerContainerFactory factory = new SimpleRabbitListenerContainerFactory();
        factory.setConnectionFactory(connectionFactory);
        factory.setPrefetchCount(5);
        factory.setMaxConcurrentConsumers(100);
        factory.setConcurrentConsumers(2);
        factory.setAcknowledgeMode(AcknowledgeMode.MANUAL);
        factory.setMessageConverter(jackson2Converter());
        return factory;
    }

    @Bean("mcRabbitTemplate")
    @ConditionalOnBean(name = "mcCachingConnectionFactory")
    public RabbitTemplate mcRabbitTemplate(
            @Qualifier("mcCachingConnectionFactory") ConnectionFactory connectionFactory) {
        RabbitTemplate rabbitTemplate = new RabbitTemplate(connectionFactory);
        rabbitTemplate.setMessageConverter(jackson2Converter());
        return rabbitTemplate;
    }

    @Bean
    @Primary
    @ConditionalOnBean(name = "cachingConnectionFactory")
    public RabbitTemplate rabbitTemplate(
            @Qualifier("cachingConnectionFactory") ConnectionFactory connectionFactory) {
        RabbitTemplate rabbitTemplate = new RabbitTemplate(connectionFactory);
        rabbitTemplate.setMessageConverter(jackson2Converter());
        return rabbitTemplate;
    }

    @Bean(name = "mcRabbitAdmin")
    @ConditionalOnBean(name = "mcCachingConnectionFactory")
    public RabbitAdmin mcRabbitAdmin(
            @Qualifier("mcCachingConnectionFactory") ConnectionFactory connectionFactory) {
        RabbitAdmin rabbitAdmin = new RabbitAdmin(connectionFactory);
        rabbitAdmin.setAutoStartup(true);

        McNormalQueueEnum[] mcValues = McNormalQueueEnum.values();
        // The length check only skips the loop; with no constants the admin is returned without
        // declaring anything.
        if (mcValues.length > 0) {
            for (McNormalQueueEnum value : mcValues){
                String exchange = value.getExchange();
                String name = value.getName();
                String routeKey = value.getRouteKey();
                // Durable and not auto-deleted, so the exchange survives broker restarts and stays
                // when its last binding goes.
                DirectExchange directExchange = new DirectExchange(exchange, true ,false);
                McNormalQueueEnum deadQueue = value.getDeadQueue();
                Queue queue;
                // A queue with a dead queue gets dead-letter arguments pointing at that queue's
                // exchange and routing key, so messages dead-lettered here (for example, rejected
                // without requeue) are republished into it.
                if (deadQueue != null) {
                    Map<String, Object> arguments = new HashMap<>();
                    arguments.put("x-dead-letter-exchange", deadQueue.getExchange());
                    arguments.put("x-dead-letter-routing-key", deadQueue.getRouteKey());
                    // Arguments are fixed when a queue is first declared, and the broker refuses
                    // to redeclare an existing queue with different arguments, so adding or
                    // changing a dead queue for a live queue needs that queue removed first.
                    queue = new Queue(name, true, false, false, arguments);
                } else {
                    queue = new Queue(name, true);
                }
                // The exchange and queue are declared before the binding because a binding needs
                // both to exist.
                rabbitAdmin.declareExchange(directExchange);
                rabbitAdmin.declareQueue(queue);
                rabbitAdmin.declareBinding(BindingBuilder.bind(queue).to(directExchange).with(routeKey));
            }
        }
        return rabbitAdmin;
    }

    @Primary
    @Bean(name = "rabbitAdmin")
    @ConditionalOnBean(name = "cachingConnectionFactory")
    public RabbitAdmin rabbitAdmin(
            @Qualifier("cachingConnectionFactory") ConnectionFactory connectionFactory) {
        RabbitAdmin rabbitAdmin = new RabbitAdmin(connectionFactory);
        rabbitAdmin.setAutoStartup(true);
        //配置信息统一到枚举类中，包括死信队列的配置
        NormalQueueEnum[] values = NormalQueueEnum.values();
        if (values.length > 0) {
            for (NormalQueueEnum value : values){
                String exchange = value.getExchange();
                String name = value.getName();
                String routeKey = value.getRouteKey();
                DirectExchange directExchange = new DirectExchange(exchange, true ,false);
                NormalQueueEnum deadQueue = value.getDeadQueue();
                Queue queue;
                // Example: MMP_POINT_DETAIL_ADJUST names MMP_POINT_DETAIL_ADJUST_FAIL, so
                // point_detail_adjust gets point_detail_adjust_fail_exchange and
                // point_detail_adjust_fail_key, which the same loop binds to
                // point_detail_adjust_fail.
                if (deadQueue != null) {
                    Map<String, Object> arguments = new HashMap<>();
                    arguments.put("x-dead-letter-exchange", deadQueue.getExchange());
                    arguments.put("x-dead-letter-routing-key", deadQueue.getRouteKey());
                    queue = new Queue(name, true, false, false, arguments);
                } else {
                    queue = new Queue(name, true);
                }
                rabbitAdmin.declareExchange(directExchange);
                rabbitAdmin.declareQueue(queue);
                rabbitAdmin.declareBinding(BindingBuilder.bind(queue).to(directExchange).with(routeKey));
            }
        }
        return rabbitAdmin;
    }

    /**
     * Serializes outgoing objects to JSON and converts incoming JSON messages back for listeners
     * on both brokers.
     */
    @Bean
    public MessageConverter jackson2Converter() {
        return new Jackson2JsonMessageConverter();
    }

    @Bean
    public QueueCondition queueCondition() {
        /*
         * 自定义条件，单机标识
         */
        return new QueueCondition();
    }
}
