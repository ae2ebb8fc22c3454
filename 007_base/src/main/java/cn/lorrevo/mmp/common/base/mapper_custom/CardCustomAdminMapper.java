package cn.lorrevo.mmp.common.base.mapper_custom;

import cn.lorrevo.mmp.common.base.domain.vo.admin.CardDetailResponseVO;
import cn.lorrevo.mmp.common.base.domain.vo.admin.CardResponseVO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 会员卡 Mapper接口
 *
 */
@Mapper
public interface CardCustomAdminMapper {

    /**
     * 会员卡分页列表
     * @param params
     * @return
     */
    List<CardResponseVO> list(@Param("params") Map<String, Object> params);

    /**
     * 根据会员卡编号查会员卡信息
     * @param cardNo
     * @return
     */
    CardDetailResponseVO getByCardNo(@Param("cardNo") Long cardNo);

}
