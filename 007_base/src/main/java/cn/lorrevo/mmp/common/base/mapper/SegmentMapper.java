package cn.lorrevo.mmp.common.base.mapper;

import cn.lorrevo.mmp.common.base.domain.entity.Segment;
import cn.lorrevo.mmp.common.mapper.IBaseMapper;

/**
 * 分群 Mapper接口
 *
 */
public interface SegmentMapper extends IBaseMapper<Segment> {

}
