/*
 * Data access for mmp_privacy_policy rows; every query comes from the inherited IBaseMapper.
 */
package cn.lorrevo.mmp.global.api.mapper;

import cn.lorrevo.mmp.global.domain.entity.PrivacyPolicy;

import com.pcgroup.framework.data.mapper.IBaseMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface PrivacyPolicyMapper extends IBaseMapper<PrivacyPolicy> {
}
