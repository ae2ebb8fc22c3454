package cn.lorrevo.mmp.common.base.mapper;

import cn.lorrevo.mmp.common.base.domain.entity.CardTemplateBatchNoRecord;
import cn.lorrevo.mmp.common.mapper.IBaseMapper;

/**
 * @description 会员卡模板批次记录表 Mapper 接口
 */
public interface CardTemplateBatchNoRecordMapper extends IBaseMapper<CardTemplateBatchNoRecord> {
}
