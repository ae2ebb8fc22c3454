package cn.lorrevo.mmp.common.base.mapper;

import cn.lorrevo.mmp.common.base.domain.entity.CardInfo;
import cn.lorrevo.mmp.common.mapper.IBaseMapper;

/**
 * @description 会员卡信息表 Mapper 接口
 */
public interface CardInfoMapper extends IBaseMapper<CardInfo> {

}
