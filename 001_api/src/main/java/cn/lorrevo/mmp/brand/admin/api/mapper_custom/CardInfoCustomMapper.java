/*
 * Declares card info queries by hand without extending IBaseMapper, so every method needs its own
 * mapping statement: a lookup by template, batch number and status; a bulk insert; a list by
 * status; and a template's last card number.
 */
package cn.lorrevo.mmp.brand.admin.api.mapper_custom;

import cn.lorrevo.mmp.brand.admin.api.dto.CardInfoSubDTO;
import cn.lorrevo.mmp.brand.domain.entity.CardInfo;

import java.util.Collection;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface CardInfoCustomMapper {

    CardInfo findCardInfoByCardTemplateIdAndCardBatchNoAndStatus(@Param("cardCouponTemplateId") Long cardCouponTemplateId, @Param("cardBatchNo") String cardBatchNo, @Param("status") Integer status);

    /**
     * Returns the int count that MyBatis reports for the single bulk insert statement.
     */
    int batchInsert(@Param("cardInfos") Collection<CardInfo> cardInfos);

    List<CardInfoSubDTO> findCardInfoByStatus(@Param("status") Integer status);

    String findLastCardNoByCardTemplateId(@Param("cardTemplateId") Long cardTemplateId);
}
