/*
 * Registers the Spring IdGenerator bean by adapting one snowflake generator instance.
 */
package cn.lorrevo.mmp.common.id;

import com.pcgroup.framework.core.id.impl.snowflake.SnowflakeIdGenerator;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * 提供 snowflake 的 IdGenerator bean
 */
@Configuration
public class IdGeneratorConfiguration {

    @Bean
    public IdGenerator idGenerator() {
        SnowflakeIdGenerator snowflakeIdGenerator = new SnowflakeIdGenerator();
        // The method reference captures this single instance, so every getId call on the bean uses
        // it.
        return snowflakeIdGenerator::getId;
    }
}
