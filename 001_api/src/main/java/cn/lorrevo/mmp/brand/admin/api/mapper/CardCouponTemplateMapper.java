/*
 * Maps card-coupon templates for MyBatis and adds two reads to the inherited methods: a filtered
 * list and a lookup by id, both returning response VOs rather than entities.
 */
package cn.lorrevo.mmp.brand.admin.api.mapper;

import cn.lorrevo.mmp.brand.domain.entity.CardCouponTemplate;
import cn.lorrevo.mmp.brand.domain.vo.CardCouponTemplateRequestVO;
import cn.lorrevo.mmp.brand.domain.vo.CardCouponTemplateResponseVO;

import com.pcgroup.framework.data.mapper.IBaseMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface CardCouponTemplateMapper extends IBaseMapper<CardCouponTemplate> {

    /**
     * The request is bound as qo, so its mapping statement must reach its fields through that
     * prefix.
     */
    List<CardCouponTemplateResponseVO> selectList(@Param("qo") CardCouponTemplateRequestVO query);

    CardCouponTemplateResponseVO selectByQueryId(long id);
}
