/*
 * Read-through cache over tk.mybatis mappers: reads the caller's key from Redis, parses the JSON
 * on a hit, and otherwise queries the mapper and stores the result.
 */
package cn.lorrevo.mmp.common.util_inject;

import cn.lorrevo.mmp.common.mapper.IBaseMapper;

import com.alibaba.fastjson.JSON;

import java.util.List;

import lombok.RequiredArgsConstructor;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Component;

/**
 * 先查 redis 缓存, 未命中再查数据库并写入缓存
 */
@Component
@RequiredArgsConstructor
public class ManagerUtils {

    private final RedisUtil redisUtil;

    public <T> T selectOne(T query, Class<T> clazz, IBaseMapper<T> mapper, String key) {
        String value = redisUtil.get(key);
        // A missing or blank cached value counts as a miss.
        if (StringUtils.isNotBlank(value)) {
            return JSON.parseObject(value, clazz);
        }
        T result = mapper.selectOne(query);
        // Null results are not cached, so a missing row queries the database every time.
        if (result != null) {
            redisUtil.setJSON(key, result);
        }
        return result;
    }

    public <T> List<T> select(T query, Class<T> clazz, IBaseMapper<T> mapper, String key) {
        String value = redisUtil.get(key);
        if (StringUtils.isNotBlank(value)) {
            return JSON.parseArray(value, clazz);
        }
        List<T> result = mapper.select(query);
        // Empty lists are skipped likewise; entries are written without expiry by setJSON.
        if (result != null && !result.isEmpty()) {
            redisUtil.setJSON(key, result);
        }
        return result;
    }
}
