/*
 * MyBatis mapper for CampaignActivity entities; @Mapper lets MyBatis's Spring scanning register
 * it.
 */
package cn.lorrevo.mmp.common.base.mapper;

import cn.lorrevo.mmp.common.base.domain.entity.CampaignActivity;
import cn.lorrevo.mmp.common.mapper.IBaseMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CampaignActivityMapper extends IBaseMapper<CampaignActivity> {
}
