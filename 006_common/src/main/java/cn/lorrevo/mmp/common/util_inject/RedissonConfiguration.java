/*
 * Creates a single-server RedissonClient from the spring.redis settings, defaulting to
 * localhost:6379 and database 0.
 */
package cn.lorrevo.mmp.common.util_inject;

import org.redisson.Redisson;
import org.redisson.api.RedissonClient;
import org.redisson.config.Config;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * RedissonLockUtil 使用的 RedissonClient, 连接 spring.redis 配置的单机 redis
 */
@Configuration
public class RedissonConfiguration {

    /**
     * Skipped when another RedissonClient bean exists; shutdown runs when the context closes,
     * releasing its connections.
     */
    @Bean(destroyMethod = "shutdown")
    @ConditionalOnMissingBean
    public RedissonClient redissonClient(@Value("${spring.redis.host:localhost}") String host,
                                         @Value("${spring.redis.port:6379}") int port,
                                         @Value("${spring.redis.password:}") String password,
                                         @Value("${spring.redis.database:0}") int database) {
        Config config = new Config();
        config.useSingleServer()
                .setAddress("redis://" + host + ":" + port)
                .setPassword(password.isEmpty() ? null : password)
                .setDatabase(database);
        return Redisson.create(config);
    }
}
