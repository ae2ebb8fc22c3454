/*
 * Starts the member-info API as a Spring Boot service that registers with Eureka, and builds Feign
 * clients from this module's feign package.
 */
package cn.lorrevo.mmp.member_info.api;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.cloud.netflix.eureka.EnableEurekaClient;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.annotation.ComponentScan;

import tk.mybatis.spring.annotation.MapperScan;

@SpringBootApplication
@EnableEurekaClient
@EnableConfigurationProperties
@ComponentScan({"cn.lorrevo.mmp.common", "cn.lorrevo.mmp.member_info.api"})
@MapperScan({"cn.lorrevo.mmp.common.base.mapper", "cn.lorrevo.mmp.common.base.mapper_custom"})
@EnableFeignClients("cn.lorrevo.mmp.member_info.api.feign")
public class MemberInfoApiApplication {

	public static void main(String[] args) {

		SpringApplication.run(MemberInfoApiApplication.class, args);

	}

}
