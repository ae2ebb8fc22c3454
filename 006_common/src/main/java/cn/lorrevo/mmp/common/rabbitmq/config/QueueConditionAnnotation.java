package cn.lorrevo.mmp.common.rabbitmq.config;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.context.annotation.Conditional;

/**
 * 自定义条件注解
 * 
 */
@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Conditional({QueueCondition.class})
public @interface QueueConditionAnnotation {

    /**
     * 单机情况下，条件属性,主要为配置项注明name，如IBI
     */
    String conditionProperty() default "";
    /**
     * 配置项对应的值，逗号隔开，需要部署的队列，如 someQ1, someQ2, someQ3
     */
    String matchValues() default "";

}
