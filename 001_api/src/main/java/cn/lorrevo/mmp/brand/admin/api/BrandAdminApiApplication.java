package cn.lorrevo.mmp.brand.admin.api;

import cn.lorrevo.mmp.brand.api.utils.Encryptor;
import cn.lorrevo.mmp.brand.api.utils.RedisUtil;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Import;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.support.DefaultTransactionDefinition;

import tk.mybatis.spring.annotation.MapperScan;

/**
 * mmp-brand-admin-api: admin routes on the brand tables (database mmp_brand, port 8086).
 */
@SpringBootApplication
@Import({RedisUtil.class, Encryptor.class})
@MapperScan({"cn.lorrevo.mmp.brand.admin.api.mapper", "cn.lorrevo.mmp.brand.admin.api.mapper_custom"})
public class BrandAdminApiApplication {

    public static void main(String[] args) {
        SpringApplication.run(BrandAdminApiApplication.class, args);
    }

    /**
     * Runs the batch card generation of GenerateBatchCardService.
     */
    @Bean
    public Executor commonExecutor() {
        return Executors.newFixedThreadPool(4);
    }

    /**
     * Definition of the per-sub-batch transactions GenerateBatchCardService opens by hand.
     */
    @Bean
    public TransactionDefinition transactionDefinition() {
        return new DefaultTransactionDefinition();
    }
}
