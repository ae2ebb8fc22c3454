/*
 * Registers a single RestTemplate bean built with the no-argument constructor, so it keeps the
 * library's default request factory and converters.
 */
package cn.lorrevo.mmp.member_info.api.config;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.client.RestTemplate;

/**
 * RestTemplate used by NclickService and OneClickService.
 */
@Configuration
public class RestTemplateConfig {

    @Bean
    public RestTemplate restTemplate() {
        return new RestTemplate();
    }
}
