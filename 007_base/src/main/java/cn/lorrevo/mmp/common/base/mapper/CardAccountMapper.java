/*
 * MyBatis mapper for mmp_card_account. It inherits the base operations for CardAccount and adds
 * one annotated query that returns light view objects holding only the card number and update
 * time.
 */
package cn.lorrevo.mmp.common.base.mapper;

import cn.lorrevo.mmp.common.base.domain.entity.CardAccount;
import cn.lorrevo.mmp.common.base.domain.vo.admin.CardAccountResponseVO;
import cn.lorrevo.mmp.common.mapper.IBaseMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Result;
import org.apache.ibatis.annotations.Results;
import org.apache.ibatis.annotations.Select;

public interface CardAccountMapper extends IBaseMapper<CardAccount> {

    /**
     * A row is returned only when its campaign, card number and account class all match the
     * arguments. When no row matches, the query gives an empty list.
     */
    @Select("SELECT card_no, update_at FROM `mmp_card_account` WHERE campaign_id=#{campaignId} AND card_no=#{cardNo} AND account_class=#{accountClass}")
    @Results({
            @Result(property = "cardNo", column = "card_no"),
            @Result(property = "updateAt",column = "update_at")
    })
    List<CardAccountResponseVO> listCardAccounts( @Param("campaignId") String campaignId,
                                                 @Param("cardNo") Long cardNo,
                                                 @Param("accountClass")String accountClass);
}
