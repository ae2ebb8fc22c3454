/*
 * Starts the brand admin Spring Boot application. It imports the shared Redis helper, the
 * encryptor and the brand API configuration, so the two four-thread executors and the transaction
 * definition declared there also exist here. Mappers are registered from both the mapper and
 * mapper_custom packages.
 */
package cn.lorrevo.mmp.brand.admin.api;

import cn.lorrevo.mmp.brand.api.config.BrandApiConfiguration;
import cn.lorrevo.mmp.brand.api.utils.Encryptor;
import cn.lorrevo.mmp.brand.api.utils.RedisUtil;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Import;

import tk.mybatis.spring.annotation.MapperScan;

/**
 * mmp-brand-admin-api: admin routes on the brand tables (database mmp_brand, port 8086).
 */
@SpringBootApplication
@Import({RedisUtil.class, Encryptor.class, BrandApiConfiguration.class})
@MapperScan({"cn.lorrevo.mmp.brand.admin.api.mapper", "cn.lorrevo.mmp.brand.admin.api.mapper_custom"})
public class BrandAdminApiApplication {

    // Spring Boot builds the context from the annotations above and passes the command-line
    // arguments on.
    public static void main(String[] args) {
        SpringApplication.run(BrandAdminApiApplication.class, args);
    }
}
