package cn.lorrevo.mmp.common.base.mapper;

import cn.lorrevo.mmp.common.base.domain.entity.ConfigAccount;
import cn.lorrevo.mmp.common.mapper.IBaseMapper;

/**
 * @description 账户相关配置表mapper层接口。
 */
public interface ConfigAccountMapper extends IBaseMapper<ConfigAccount> {

}
