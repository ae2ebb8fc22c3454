package cn.lorrevo.mmp.common.base.mapper;

import cn.lorrevo.mmp.common.base.domain.entity.CardPointOrder;
import cn.lorrevo.mmp.common.mapper.IBaseMapper;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Update;

/**
 * @description 会员卡积分订单表 Mapper 接口
 */
public interface CardPointOrderMapper extends IBaseMapper<CardPointOrder> {

    /**
     * 根据卡号和订单号更新积分状态
     * @param cardNo     会员卡号
     * @param orderNo    订单号
     * @param status     积分状态
     * @return 更新的行数
     */
    @Update("UPDATE mmp_card_point_order SET status = #{status} ,update_at = NOW() WHERE card_no = #{cardNo} AND order_no = #{orderNo} ")
    int updateByCardNoAndOrderNo(@Param("cardNo") Long cardNo,@Param("orderNo") String orderNo,@Param("status") Integer status);
}
