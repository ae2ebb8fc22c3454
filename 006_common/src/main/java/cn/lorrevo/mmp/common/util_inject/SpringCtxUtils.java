/*
 * Holds the Spring application context in a static field, so code that Spring does not manage can
 * look up beans by type through one static call.
 */
package cn.lorrevo.mmp.common.util_inject;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

/**
 * 在非 Spring 管理的对象中获取 bean
 */
@Component
public class SpringCtxUtils implements ApplicationContextAware {

    private static ApplicationContext applicationContext;

    @Override
    public void setApplicationContext(ApplicationContext context) throws BeansException {
        // Spring calls this once at startup, so getBean works only after this component has been
        // initialized.
        SpringCtxUtils.applicationContext = context;
    }

    public static <T> T getBean(Class<T> clazz) {
        return applicationContext.getBean(clazz);
    }
}
