package cn.lorrevo.mmp.common.base.mapper;

import cn.lorrevo.mmp.common.base.domain.entity.MemberActionLog;
import cn.lorrevo.mmp.common.mapper.IBaseMapper;

/**
 * @description 会员行为记录表 Mapper 接口
 */
public interface MemberActionLogMapper extends IBaseMapper<MemberActionLog> {
}
