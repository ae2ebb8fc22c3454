/*
 * MyBatis mapper for ActivityDetail entities, adding a lookup of all detail rows by activity id.
 */
package cn.lorrevo.mmp.common.base.mapper;

import cn.lorrevo.mmp.common.base.domain.entity.ActivityDetail;
import cn.lorrevo.mmp.common.mapper.IBaseMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

public interface ActivityDetailMapper extends IBaseMapper<ActivityDetail> {
    /**
     * Returns an empty list, not null, when the activity has no rows.
     */
    @Select("SELECT * FROM mmp_activity_detail WHERE activity_id = #{activityId}")
    List<ActivityDetail> selectByActivityId(@Param("activityId") Integer activityId);
}
