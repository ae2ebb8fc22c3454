package cn.lorrevo.mmp.brand.api;

import cn.lorrevo.mmp.global.feign.WuidRemoteService;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.openfeign.EnableFeignClients;

import tk.mybatis.spring.annotation.MapperScan;

/**
 * mmp-brand-api (port 8085, database mmp_brand). Scans this package and the framework's beans,
 * both mapper packages (not every mapper carries @Mapper), and enables only the WUID client of
 * mmp-global-api.
 */
@SpringBootApplication(scanBasePackages = {"cn.lorrevo.mmp.brand.api", "com.pcgroup.framework"})
@MapperScan({"cn.lorrevo.mmp.brand.api.mapper", "cn.lorrevo.mmp.brand.api.mapper_custom"})
@EnableFeignClients(clients = WuidRemoteService.class)
public class BrandApiApplication {

    // Feign is enabled for WuidRemoteService alone; any other Feign client used here must be added
    // to that list.
    public static void main(String[] args) {
        SpringApplication.run(BrandApiApplication.class, args);
    }
}
