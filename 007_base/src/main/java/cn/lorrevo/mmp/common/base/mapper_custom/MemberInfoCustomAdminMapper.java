package cn.lorrevo.mmp.common.base.mapper_custom;

import cn.lorrevo.mmp.common.base.domain.vo.admin.MemberInfoDetailResponseVO;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 会员注册信息表 Mapper接口
 *
 */
@Mapper
public interface MemberInfoCustomAdminMapper {

    /**
     * 根据会员id查会员信息
     * @param memberId
     * @return
     */
    MemberInfoDetailResponseVO getByMemberId(@Param("memberId") Long memberId);

}
