package cn.lorrevo.mmp.common.base;

import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.ComponentScan;
import tk.mybatis.spring.annotation.MapperScan;

/**
 * Test-only start class: 007_base is a library, so its tests wire the common packages the way the
 * member services do.
 */
@SpringBootApplication
@ComponentScan("cn.lorrevo.mmp.common")
@MapperScan({"cn.lorrevo.mmp.common.base.mapper", "cn.lorrevo.mmp.common.base.mapper_custom"})
public class BaseTestApplication {
}
