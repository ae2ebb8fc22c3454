/*
 * Wraps StringRedisTemplate value operations and key deletion, storing every value as a string,
 * with objects serialized to JSON by fastjson.
 */
package cn.lorrevo.mmp.common.util_inject;

import com.alibaba.fastjson.JSON;

import java.util.Collection;
import java.util.concurrent.TimeUnit;

import lombok.RequiredArgsConstructor;

import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Component;

/**
 * redis 字符串读写
 */
@Component
@RequiredArgsConstructor
public class RedisUtil {

    private final StringRedisTemplate redisTemplate;

    public String get(String key) {
        return redisTemplate.opsForValue().get(key);
    }

    public void set(String key, String value) {
        // Stored without expiry; setEx sets a time to live instead.
        redisTemplate.opsForValue().set(key, value);
    }

    public void setEx(String key, String value, long timeout, TimeUnit unit) {
        redisTemplate.opsForValue().set(key, value, timeout, unit);
    }

    /**
     * 对象转为 JSON 字符串后保存
     */
    public void setJSON(String key, Object value) {
        // No expiry is set, so the entry stays until it is deleted or overwritten.
        redisTemplate.opsForValue().set(key, JSON.toJSONString(value));
    }

    public Boolean delete(String key) {
        return redisTemplate.delete(key);
    }

    /**
     * Returns how many of the keys existed and were removed.
     */
    public Long delete(Collection<String> keys) {
        return redisTemplate.delete(keys);
    }
}
