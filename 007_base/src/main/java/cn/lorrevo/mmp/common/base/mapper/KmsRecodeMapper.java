package cn.lorrevo.mmp.common.base.mapper;

import cn.lorrevo.mmp.common.base.domain.entity.KmsRecord;
import cn.lorrevo.mmp.common.mapper.IBaseMapper;

/**
 * @description 秘钥信息 Mapper 接口
 */
public interface KmsRecodeMapper extends IBaseMapper<KmsRecord> {
}
