/*
 * Starts the member-point API as a Spring Boot service that registers with Eureka, binds
 * configuration properties, and scans both the shared common package and this API's own package
 * for components and mappers.
 */
package cn.lorrevo.mmp.member_point.api;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.cloud.netflix.eureka.EnableEurekaClient;
import org.springframework.context.annotation.ComponentScan;

import tk.mybatis.spring.annotation.MapperScan;

@SpringBootApplication
@EnableEurekaClient
@EnableConfigurationProperties
@ComponentScan({"cn.lorrevo.mmp.common", "cn.lorrevo.mmp.member_point.api"})
@MapperScan({"cn.lorrevo.mmp.common.base.mapper", "cn.lorrevo.mmp.common.base.mapper_custom"})
public class MemberPointApiApplication {

	// Hands the command-line arguments to Spring Boot, which builds the application context.
	public static void main(String[] args) {
		SpringApplication.run(MemberPointApiApplication.class, args);
	}
}
