/*
 * Registers the MyBatis mapper interfaces in the mapper package as Spring beans.
 */
package cn.lorrevo.mmp.global.api.config;

import org.springframework.context.annotation.Configuration;

import tk.mybatis.spring.annotation.MapperScan;

@Configuration("CustomMybatisConfiguration")
@MapperScan("cn.lorrevo.mmp.global.api.mapper")
public class MybatisConfiguration {
}
