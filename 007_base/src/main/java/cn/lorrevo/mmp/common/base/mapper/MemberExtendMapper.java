package cn.lorrevo.mmp.common.base.mapper;

import cn.lorrevo.mmp.common.base.domain.entity.MemberExtend;
import cn.lorrevo.mmp.common.mapper.IBaseMapper;

/**
 * @description 会员扩展属性表 Mapper 接口
 */
public interface MemberExtendMapper extends IBaseMapper<MemberExtend> {
}
