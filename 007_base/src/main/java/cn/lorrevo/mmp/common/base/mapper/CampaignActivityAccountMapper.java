/*
 * MyBatis mapper for CampaignActivityAccount entities, adding a query that returns a campaign's
 * accounts as AccountResponseVO objects rather than entities.
 */
package cn.lorrevo.mmp.common.base.mapper;

import cn.lorrevo.mmp.common.base.domain.entity.CampaignActivityAccount;
import cn.lorrevo.mmp.common.base.domain.vo.admin.AccountResponseVO;
import cn.lorrevo.mmp.common.mapper.IBaseMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Result;
import org.apache.ibatis.annotations.Results;
import org.apache.ibatis.annotations.Select;

public interface CampaignActivityAccountMapper extends IBaseMapper<CampaignActivityAccount> {
    /**
     * Maps the snake_case columns account_id and account_value onto accountId and accountValue.
     * Other VO properties stay unset because only these two columns are selected.
     */
    @Results({
            @Result(property = "accountId", column = "account_id"),
            @Result(property = "accountValue", column = "account_value")
    })
    @Select("SELECT account_id, account_value FROM `mmp_campaign_activity_account` WHERE campaign_id=#{campaignId}")
    List<AccountResponseVO> listAccountsByCampaignId(@Param("campaignId") String campaignId);
}
