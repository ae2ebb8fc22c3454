package cn.lorrevo.mmp.common.base.mapper;

import cn.lorrevo.mmp.common.base.domain.entity.CardAccountRecord;
import cn.lorrevo.mmp.common.mapper.IBaseMapper;

/**
 * @description 会员卡账户变更记录 Mapper 接口
 */
public interface CardAccountRecordMapper extends IBaseMapper<CardAccountRecord> {
}
