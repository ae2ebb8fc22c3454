package cn.lorrevo.mmp.common.base.mapper;

import cn.lorrevo.mmp.common.base.domain.entity.CardConsumeRecord;
import cn.lorrevo.mmp.common.mapper.IBaseMapper;

/**
 * @description 会员卡消费记录表 Mapper 接口
 */
public interface CardConsumeRecordMapper extends IBaseMapper<CardConsumeRecord> {
}
