/*
 * Maps Activity rows for MyBatis and declares no methods beyond those inherited from IBaseMapper.
 */
package cn.lorrevo.mmp.brand.admin.api.mapper;

import cn.lorrevo.mmp.brand.domain.entity.Activity;

import com.pcgroup.framework.data.mapper.IBaseMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ActivityMapper extends IBaseMapper<Activity> {

}
