/*
 * Decides whether a class carrying QueueConditionAnnotation is registered: both annotation
 * attributes are read as environment property keys, and the class passes only when the first
 * property's value appears in the comma-separated list held by the second.
 */
package cn.lorrevo.mmp.common.rabbitmq.config;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.springframework.context.annotation.Condition;
import org.springframework.context.annotation.ConditionContext;
import org.springframework.core.env.Environment;
import org.springframework.core.type.AnnotatedTypeMetadata;
import org.springframework.util.StringUtils;

/**
 * 单独在一个服务实例里(单机环境)，RabbitMq只创建自己需要的队列
 *
 */
public class QueueCondition implements Condition {

    @Override
    public boolean matches(ConditionContext context, AnnotatedTypeMetadata metadata) {
        Environment environment = context.getEnvironment();

        //获取标识队列的属性值
        Map<String, Object> conditionAttributes = metadata
                .getAnnotationAttributes(QueueConditionAnnotation.class.getName());

        // The attributes map is null when the class has no QueueConditionAnnotation, which ends in
        // false.
        if (conditionAttributes != null) {
            //获取当前队列的属性名
            String conditionPropertyName = (String) conditionAttributes.get("conditionProperty");
            //获取匹配条件值
            String matchValues = (String) conditionAttributes.get("matchValues");
            if (!StringUtils.isEmpty(conditionPropertyName) && !StringUtils.isEmpty(matchValues)){
                String conditionProperty = environment.getProperty(conditionPropertyName);
                // matchValues is resolved as a property key, not used as the list itself; a blank
                // attribute or an unset property on either side gives false.
                String propertyValue = environment.getProperty(matchValues);
                if (StringUtils.isEmpty(conditionProperty) || StringUtils.isEmpty(propertyValue)){
                    return false;
                }
                // Entries are split on commas and trimmed, so a list value of "a, b" yields "b"
                // and will match "b".
                List<String> strings = Arrays.asList(StringUtils.tokenizeToStringArray(propertyValue, ","));
                // Example: conditionProperty="q.name" and matchValues="q.list" with q.name=someQ2
                // and q.list="someQ1, someQ2" give [someQ1, someQ2], so the result is true;
                // matching is exact and case-sensitive.
                if (strings.contains(conditionProperty)){
                    return true;
                }
            }
        }
        return false;
    }

}
