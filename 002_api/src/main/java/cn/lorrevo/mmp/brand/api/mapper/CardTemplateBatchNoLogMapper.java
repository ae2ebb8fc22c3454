package cn.lorrevo.mmp.brand.api.mapper;

import cn.lorrevo.mmp.brand.api.domain.entity.CardTemplateBatchNoLog;

import com.pcgroup.framework.data.mapper.IBaseMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 会员卡分批次发行
 */
@Mapper
public interface CardTemplateBatchNoLogMapper extends IBaseMapper<CardTemplateBatchNoLog>{
}
