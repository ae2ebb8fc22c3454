/*
 * Spring component holding a ManagerUtils and a RedisUtil received through its constructor; it
 * declares no methods of its own.
 */
package cn.lorrevo.mmp.common.base.manager;

import cn.lorrevo.mmp.common.util_inject.ManagerUtils;
import cn.lorrevo.mmp.common.util_inject.RedisUtil;

import org.springframework.stereotype.Component;

@Component
public class CallbackUrlConfigManager {

    private final ManagerUtils managerUtils;
    private final RedisUtil    redisUtil;

    public CallbackUrlConfigManager(ManagerUtils managerUtils, RedisUtil redisUtil) {
        this.managerUtils = managerUtils;
        this.redisUtil = redisUtil;
    }
}
