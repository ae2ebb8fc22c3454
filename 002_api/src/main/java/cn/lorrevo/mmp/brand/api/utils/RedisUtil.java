/*
 * Wraps a StringRedisTemplate so services reach Redis strings and lists through one bean. Most
 * methods pass straight through to a single template call and return what it returns. Two helpers
 * spread work over many calls: lDeleteBigList shrinks a list in steps before deleting it, and scan
 * collects keys by walking a cursor.
 */
package cn.lorrevo.mmp.brand.api.utils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import lombok.RequiredArgsConstructor;

import org.springframework.data.redis.core.Cursor;
import org.springframework.data.redis.core.ScanOptions;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Component;

/**
 * String operations on Redis used by the services.
 */
@Component
@RequiredArgsConstructor
public class RedisUtil {

    /**
     * Number of elements removed from the list tail on each trim step in lDeleteBigList.
     */
    private static final long BIG_LIST_TRIM_SIZE = 1000L;

    private final StringRedisTemplate redisTemplate;

    public String get(String key) {
        return redisTemplate.opsForValue().get(key);
    }

    public void set(String key, String value) {
        redisTemplate.opsForValue().set(key, value);
    }

    public void setEx(String key, String value, long timeout, TimeUnit unit) {
        redisTemplate.opsForValue().set(key, value, timeout, unit);
    }

    public Boolean setIfAbsent(String key, String value, long timeout, TimeUnit unit) {
        return redisTemplate.opsForValue().setIfAbsent(key, value, timeout, unit);
    }

    public Boolean delete(String key) {
        return redisTemplate.delete(key);
    }

    public String lRightPop(String key) {
        return redisTemplate.opsForList().rightPop(key);
    }

    public Long lLeftPushAll(String key, List<String> values) {
        return redisTemplate.opsForList().leftPushAll(key, values);
    }

    /**
     * Removes a long list a slice at a time from its tail, so no single command has to free the
     * whole list.
     */
    public void lDeleteBigList(String key) {
        Long size = redisTemplate.opsForList().size(key);
        // The loop stops once 1000 or fewer elements remain; a null size ends it at once.
        while (size != null && size > BIG_LIST_TRIM_SIZE) {
            // Keeping indexes 0 through -1001 drops the last 1000 elements; a list of 2500 goes to
            // 1500, then 500, and the final delete removes those 500.
            redisTemplate.opsForList().trim(key, 0, -BIG_LIST_TRIM_SIZE - 1);
            size = redisTemplate.opsForList().size(key);
        }
        redisTemplate.delete(key);
    }

    /**
     * Keys matching the pattern, walked with SCAN instead of KEYS.
     */
    public Set<String> scan(String pattern) {
        Set<String> keys = new HashSet<>();
        // The count of 1000 is a hint for how many keys each SCAN step examines, not a limit on
        // the result; closing the cursor in try-with-resources releases its connection.
        try (Cursor<String> cursor = redisTemplate.scan(ScanOptions.scanOptions().match(pattern).count(1000).build())) {
            // SCAN may return a key more than once, and the HashSet keeps each key only once.
            cursor.forEachRemaining(keys::add);
        }
        return keys;
    }
}
