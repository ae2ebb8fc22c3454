package cn.lorrevo.mmp.common.base.mapper;

import cn.lorrevo.mmp.common.base.domain.entity.CardTierRecord;
import cn.lorrevo.mmp.common.mapper.IBaseMapper;

/**
 * @description 会员等级变更记录表 Mapper 接口
 */
public interface CardTierRecordMapper extends IBaseMapper<CardTierRecord> {
}
