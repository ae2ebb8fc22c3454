/*
 * Exposes POST memberinfo/flushRedisConfig, which deletes every Redis key named in
 * RedisUnFormatKey in one call and sends back an empty body.
 */
package cn.lorrevo.mmp.member_info.api.controller;

import cn.lorrevo.mmp.common.constant.RedisUnFormatKey;
import cn.lorrevo.mmp.common.util_inject.RedisUtil;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("memberinfo")
public class FlushRedisConfigController {

    private final RedisUtil redisUtil;

    public FlushRedisConfigController(RedisUtil redisUtil) {
        this.redisUtil = redisUtil;
    }

    @PostMapping(value = "/flushRedisConfig")
    @ResponseBody
    public void flushRedisConfig() {
        // Builds the key list from each enum constant's getKey, so a constant added to
        // RedisUnFormatKey is flushed with no change here.
        List<String> keys = Arrays.stream(RedisUnFormatKey.values()).map(RedisUnFormatKey::getKey).collect(Collectors.toList());
        redisUtil.delete(keys);
    }
}
