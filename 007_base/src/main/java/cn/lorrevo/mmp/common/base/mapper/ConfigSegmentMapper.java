package cn.lorrevo.mmp.common.base.mapper;

import cn.lorrevo.mmp.common.base.domain.entity.ConfigSegment;
import cn.lorrevo.mmp.common.mapper.IBaseMapper;

/**
 * 会员等级配置表mapper层接口。
 */
public interface ConfigSegmentMapper extends IBaseMapper<ConfigSegment> {
}
