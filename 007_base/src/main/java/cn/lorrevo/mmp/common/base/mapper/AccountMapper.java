/*
 * MyBatis mapper for Account entities, adding nothing to IBaseMapper.
 */
package cn.lorrevo.mmp.common.base.mapper;

import cn.lorrevo.mmp.common.base.domain.entity.Account;
import cn.lorrevo.mmp.common.mapper.IBaseMapper;

public interface AccountMapper extends IBaseMapper<Account> {
}
