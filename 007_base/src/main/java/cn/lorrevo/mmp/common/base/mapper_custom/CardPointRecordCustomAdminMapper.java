package cn.lorrevo.mmp.common.base.mapper_custom;

import cn.lorrevo.mmp.common.base.domain.vo.admin.CardPointRecordDetailResponseVO;
import cn.lorrevo.mmp.common.base.domain.vo.admin.CardPointRecordResponseVO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 会员卡积分流水 Mapper接口
 *
 */
@Mapper
public interface CardPointRecordCustomAdminMapper {

    /**
     * 列表
     *
     * @param params 入参
     * @return 积分流水
     */
    List<CardPointRecordResponseVO> list(@Param("params") Map<String, Object> params);

    /**
     * 积分记录详情
     *
     * @param cardPointRecordId 积分记录id
     * @return 积分流水
     */
    CardPointRecordDetailResponseVO getByCardPointRecordId(@Param("cardPointRecordId") Long cardPointRecordId);

}
