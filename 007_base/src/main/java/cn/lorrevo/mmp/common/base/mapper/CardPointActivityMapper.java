package cn.lorrevo.mmp.common.base.mapper;

import cn.lorrevo.mmp.common.base.domain.entity.PointActivity;
import cn.lorrevo.mmp.common.mapper.IBaseMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;

/**
 * @description 积分活动信息表 Mapper 接口
 */
@Mapper
public interface CardPointActivityMapper extends IBaseMapper<PointActivity> {

    /**
     * 获取积分活动信息
     *
     * @param pointActivityId 活动编码
     * @return cn.lorrevo.mmp.common.base.domain.entity.PointActivity
     */
    @Select("SELECT *  FROM mmp_point_activity WHERE point_activity_id = #{pointActivityId} AND status = 2")
    PointActivity getEnabledPointActivity(Long pointActivityId);
}
