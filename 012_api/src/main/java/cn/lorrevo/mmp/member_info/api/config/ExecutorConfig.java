/*
 * Defines the commonExecutor thread pool bean, which other beans can inject for asynchronous work.
 */
package cn.lorrevo.mmp.member_info.api.config;

import java.util.concurrent.Executor;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;

@Configuration
public class ExecutorConfig {


    @Bean
    public Executor commonExecutor() {
        ThreadPoolTaskExecutor commonExecutor = new ThreadPoolTaskExecutor();
        // Core and max sizes are both 4, so the pool never grows past four threads. Further tasks
        // wait in a queue of 100, and once it is full Spring's default abort policy rejects them.
        commonExecutor.setCorePoolSize(4);
        commonExecutor.setMaxPoolSize(4);
        commonExecutor.setQueueCapacity(100);
        commonExecutor.setKeepAliveSeconds(3 * 60);
        commonExecutor.setThreadNamePrefix("memberInfo_commonExecutor");
        // On shutdown, running and queued tasks may finish, but the wait is limited to 60 seconds.
        commonExecutor.setWaitForTasksToCompleteOnShutdown(true);
        commonExecutor.setAwaitTerminationSeconds(60);
        return commonExecutor;
    }

}
