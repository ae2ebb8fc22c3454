package cn.lorrevo.mmp.brand.api.mapper;

import cn.lorrevo.mmp.brand.api.domain.entity.CommMemberCouponLog;

import java.util.Map;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

/**
 * Coupon log rows are split across tables chosen by name at call time. It does not extend
 * IBaseMapper, so every statement is written here. The table name goes in with ${} as raw SQL
 * text, while row values go in with #{} as bound parameters. Call checkTable and createTable
 * before inserting into a new table.
 */
@Mapper
public interface CommMemberCouponLogMapper {

    // inserts one log row into the table whose name is passed in
    @Insert("insert into ${table} ( member_id, member_coupon_category_id, target_value, pre_value,post_value, change_type,valid_start_date,valid_end_date,remark,create_at,create_by,update_at,update_by ) values ( #{log.memberId},#{log.memberCouponCategoryId},#{log.targetValue},#{log.preValue},#{log.postValue},#{log.changeType},#{log.validStartDate},#{log.validEndDate},#{log.remark},#{log.createAt},#{log.createBy},#{log.updateAt},#{log.updateBy} )")
    void InsertCommMemberCouponLogList(@Param("log") CommMemberCouponLog log, @Param("table") String table);

    // returns a row only if a table with this name exists
    @Select("show tables like #{table}")
    Map<String,String> checkTable(@Param("table") String table);

    // creates the table with the same structure as mmp_member_coupon_log_202007
    @Update("create table ${table} like mmp_member_coupon_log_202007")
    void createTable(@Param("table") String table);
}
