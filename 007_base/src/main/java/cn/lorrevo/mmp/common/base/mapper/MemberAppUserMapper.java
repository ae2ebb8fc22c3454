package cn.lorrevo.mmp.common.base.mapper;

import cn.lorrevo.mmp.common.base.domain.entity.MemberAppUser;
import cn.lorrevo.mmp.common.mapper.IBaseMapper;

/**
 * @description 顾客APP用户表 Mapper 接口
 */
public interface MemberAppUserMapper extends IBaseMapper<MemberAppUser> {
}
