/*
 * MyBatis mapper with one query, which returns the card coupon templates that its mapped SQL
 * treats as not in use.
 */
package cn.lorrevo.mmp.brand.api.mapper_custom;

import cn.lorrevo.mmp.brand.api.domain.entity.CardCouponTemplate;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CardCouponTemplateCustomMapper {
    /**
     * 查询未使用卡片模板信息
     *
     * @return cardCouponTemplate
     */
    List<CardCouponTemplate> selectCardCouponTemplateWhichIsNotUse();
}
