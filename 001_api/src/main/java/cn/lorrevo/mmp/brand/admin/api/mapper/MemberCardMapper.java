/*
 * Maps member cards for MyBatis and adds a lookup by card number written inline in SQL.
 */
package cn.lorrevo.mmp.brand.admin.api.mapper;

import cn.lorrevo.mmp.brand.api.domain.entity.MemberCard;

import com.pcgroup.framework.data.mapper.IBaseMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

@Mapper
public interface MemberCardMapper extends IBaseMapper<MemberCard> {

    /**
     * Returns null when no card has the number, and AuditManualPointService.save depends on that
     * null to reject unknown cards; if several rows matched, MyBatis would throw instead.
     */
    @Select("SELECT * FROM mmp_member_card WHERE card_no = #{cardNo}")
    MemberCard getMemberCardByCardNo(@Param("cardNo") String cardNo);
}
