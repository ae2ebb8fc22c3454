/*
 * Starts the member card API as a Spring Boot service that registers with Eureka, maps tk.mybatis
 * mappers from the shared base mapper packages and creates Feign clients from the api feign
 * package.
 */
package cn.lorrevo.mmp.membercard.api;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.cloud.netflix.eureka.EnableEurekaClient;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.annotation.ComponentScan;

import tk.mybatis.spring.annotation.MapperScan;

/**
 * The explicit scan replaces Spring Boot's default package scan, so this API's own package has to
 * be listed alongside the common one.
 */
@SpringBootApplication
@EnableEurekaClient
@EnableConfigurationProperties
@ComponentScan({"cn.lorrevo.mmp.common", "cn.lorrevo.mmp.membercard.api"})
@MapperScan({"cn.lorrevo.mmp.common.base.mapper", "cn.lorrevo.mmp.common.base.mapper_custom"})
@EnableFeignClients("cn.lorrevo.mmp.membercard.api.feign")
public class MemberCardApiApplication {

    public static void main(String[] args) {
        SpringApplication.run(MemberCardApiApplication.class, args);
    }

}
