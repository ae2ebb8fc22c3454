package cn.lorrevo.mmp.brand.api.config;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.support.DefaultTransactionDefinition;

/**
 * Beans the services inject by name that nothing else defines.
 */
@Configuration
public class BrandApiConfiguration {

    /**
     * Async work: WUID requests for new members, card pool rebuilds, batch card generation.
     */
    @Bean
    public Executor commonExecutor() {
        // Four fixed threads share an unbounded queue, so bursts wait in line instead of being
        // rejected.
        return Executors.newFixedThreadPool(4);
    }

    @Bean
    public Executor memberCardExecutor() {
        // A pool of its own, so member card tasks never wait behind commonExecutor work.
        return Executors.newFixedThreadPool(4);
    }

    /**
     * Definition of the transactions GenerateBatchCardService opens by hand.
     */
    @Bean
    public TransactionDefinition transactionDefinition() {
        // Default settings: REQUIRED propagation and the database's default isolation.
        return new DefaultTransactionDefinition();
    }
}
