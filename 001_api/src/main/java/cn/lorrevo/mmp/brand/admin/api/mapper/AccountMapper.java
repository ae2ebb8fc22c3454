/*
 * Maps Account rows for MyBatis and declares no methods of its own beyond those inherited from
 * IBaseMapper.
 */
package cn.lorrevo.mmp.brand.admin.api.mapper;

import cn.lorrevo.mmp.brand.domain.entity.Account;

import com.pcgroup.framework.data.mapper.IBaseMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface AccountMapper extends IBaseMapper<Account> {

}
