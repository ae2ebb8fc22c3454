/*
 * Maps member coupon templates for MyBatis and adds one list query that returns VOs built from a
 * query object.
 */
package cn.lorrevo.mmp.brand.admin.api.mapper;

import cn.lorrevo.mmp.brand.domain.admin.vo.CommMemberCouponTemplateVO;
import cn.lorrevo.mmp.brand.domain.entity.CommMemberCouponTemplate;
import cn.lorrevo.mmp.brand.domain.query.CommMemberCouponTemplateQuery;

import com.pcgroup.framework.data.mapper.IBaseMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface CommMemberCouponTemplateMapper extends IBaseMapper<CommMemberCouponTemplate> {

    /**
     * The query is bound as vo, so the mapping statement must refer to its fields with that
     * prefix.
     */
    List<CommMemberCouponTemplateVO> selectListByVO(@Param("vo") CommMemberCouponTemplateQuery query);
}
