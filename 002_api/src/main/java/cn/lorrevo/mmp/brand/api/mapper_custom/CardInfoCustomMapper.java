/*
 * Declares MyBatis queries on card records that select by card template, batch number and status,
 * plus a bulk insert. The SQL reaches each argument by the name given in its @Param.
 */
package cn.lorrevo.mmp.brand.api.mapper_custom;

import cn.lorrevo.mmp.brand.api.domain.dto.CardInfoSubDTO;
import cn.lorrevo.mmp.brand.api.domain.entity.CardInfo;

import java.util.Collection;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 自定义卡信息相関Mapper
 *
 */
@Mapper
public interface CardInfoCustomMapper {

    /**
     * 根据卡模板ID和批次号和卡状态查找卡信息
     *
     * @param cardCouponTemplateId 卡模板ID
     * @param cardBatchNo          批次号
     * @param status               卡状态
     * @return CardInfo
     */
    CardInfo findCardInfoByCardTemplateIdAndCardBatchNoAndStatus(
            @Param("cardCouponTemplateId") Long cardCouponTemplateId,
            @Param("cardBatchNo") String cardBatchNo, @Param("status") Integer status);

    /**
     * 批量插入卡号
     *
     * @param cardInfos 卡List
     * @return int
     */
    int batchInsert(@Param("cardInfos") Collection<CardInfo> cardInfos);

    /**
     * Returns a DTO projection rather than full CardInfo rows.
     */
    List<CardInfoSubDTO> findCardInfoByStatus(@Param("status") Integer status);

    /**
     * The parameter is named cardTemplateId, not cardCouponTemplateId as above, and the mapped SQL
     * must use this exact name.
     */
    String findLastCardNoByCardTemplateId(@Param("cardTemplateId") Long cardTemplateId);
}
