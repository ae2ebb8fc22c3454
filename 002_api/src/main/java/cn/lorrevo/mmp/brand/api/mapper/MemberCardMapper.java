/*
 * Gives MemberCard access through the inherited IBaseMapper methods, and @Mapper registers it for
 * MyBatis.
 */
package cn.lorrevo.mmp.brand.api.mapper;

import cn.lorrevo.mmp.brand.api.domain.entity.MemberCard;

import com.pcgroup.framework.data.mapper.IBaseMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface MemberCardMapper extends IBaseMapper<MemberCard>{

}
