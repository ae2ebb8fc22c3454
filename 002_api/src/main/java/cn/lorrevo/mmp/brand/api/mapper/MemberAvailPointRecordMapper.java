package cn.lorrevo.mmp.brand.api.mapper;

import cn.lorrevo.mmp.brand.api.domain.entity.MemberAvailPointRecord;

import com.pcgroup.framework.data.mapper.IBaseMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 会员可用积分记录实体
 */
@Mapper
public interface MemberAvailPointRecordMapper extends IBaseMapper<MemberAvailPointRecord>{

}
