/*
 * Reads callback configs through the inherited BaseService, matching by example on the channel app
 * id; as that id is the table's only key column, at most one row can match.
 */
package cn.lorrevo.mmp.global.api.service;

import cn.lorrevo.mmp.global.api.mapper.CallbackConfigMapper;
import cn.lorrevo.mmp.global.domain.entity.CallbackConfig;

import com.pcgroup.framework.data.service.BaseService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 回调配置 服务实现类
 * </p>
 */
@Service
public class CallbackConfigService extends BaseService<CallbackConfig, CallbackConfigMapper> {

    /**
     * 根据二级渠道应用id查询回调配置，不存在时返回null
     */
    public CallbackConfig getCallbackConfig(Integer channelAppId) {
        // The id is the only field set on the query object; the other fields are left null.
        CallbackConfig query = new CallbackConfig();
        query.setChannelAppId(channelAppId);
        return selectOne(query);
    }

}
