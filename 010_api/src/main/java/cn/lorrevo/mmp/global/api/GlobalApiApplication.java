/*
 * Starts the Spring Boot application, scanning for components both in this package tree and in the
 * com.pcgroup.framework packages.
 */
package cn.lorrevo.mmp.global.api;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication(scanBasePackages={"cn.lorrevo.mmp.global.api", "com.pcgroup.framework"})
public class GlobalApiApplication {
    public static void main(String[] args) {
        SpringApplication.run(GlobalApiApplication.class, args);
    }
}
