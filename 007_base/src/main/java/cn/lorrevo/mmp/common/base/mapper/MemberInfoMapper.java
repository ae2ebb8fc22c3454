package cn.lorrevo.mmp.common.base.mapper;

import cn.lorrevo.mmp.common.base.domain.entity.MemberInfo;
import cn.lorrevo.mmp.common.mapper.IBaseMapper;

/**
 * @description 会员信息表 Mapper 接口
 */
public interface MemberInfoMapper extends IBaseMapper<MemberInfo> {
}
