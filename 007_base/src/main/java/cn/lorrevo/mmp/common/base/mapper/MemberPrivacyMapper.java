package cn.lorrevo.mmp.common.base.mapper;

import cn.lorrevo.mmp.common.base.domain.entity.MemberPrivacy;
import cn.lorrevo.mmp.common.mapper.IBaseMapper;

/**
 * @description 会员隐私信息表 Mapper 接口
 */
public interface MemberPrivacyMapper extends IBaseMapper<MemberPrivacy> {
}
