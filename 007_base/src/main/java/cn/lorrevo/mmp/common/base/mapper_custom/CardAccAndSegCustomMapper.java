/*
 * MyBatis mapper that reads a card's accounts and segments by card number, with a single id, a
 * list of ids, or all rows. It also looks up ids by segment and tier set at a given moment, and
 * checks an account id.
 */
package cn.lorrevo.mmp.common.base.mapper_custom;

import cn.lorrevo.mmp.common.base.domain.entity.CardAccount;
import cn.lorrevo.mmp.common.base.domain.entity.CardSegment;

import java.util.Date;
import java.util.List;
import java.util.Set;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface CardAccAndSegCustomMapper {
    /**
     * The caller supplies now, which fixes the reference instant. Tiers is a Set, so no tier value
     * can appear twice.
     */
    List<Long> selectBySegmentAndTiers(@Param("segmentNo") Integer segmentNo, @Param("tiers") Set<Integer> tiers,
                                       @Param("now") Date now);

    List<CardAccount> queryEffectCardAccounts(@Param("cardNo") Long cardNo);

    /**
     * Returns a single row, so MyBatis gives null when nothing matches and throws if more than one
     * row matches.
     */
    CardAccount queryEffectCardAccount(@Param("cardNo") Long cardNo, @Param("accountId") Integer accountId);

    CardAccount queryEffectCardAccountIgnoreTime(@Param("cardNo") Long cardNo, @Param("accountId") Integer accountId);

    List<CardAccount> queryEffectCardAccountsByAccountIds(@Param("cardNo") Long cardNo, @Param("accountIds") List<Integer> accountIds);
    /**
     * 查询会员卡所有加减积分账本
     * @param cardNo
     * @return
     */
    List<CardAccount> queryAllAccounts(@Param("cardNo") Long cardNo);

    List<CardSegment> queryEffectCardSegments(@Param("cardNo") Long cardNo);

    CardSegment queryEffectCardSegment(@Param("cardNo") Long cardNo, @Param("segmentNo") Integer segmentNo);

    CardSegment queryCardSegmentIgnoreTime(@Param("cardNo") Long cardNo, @Param("segmentNo") Integer segmentNo);

    List<CardSegment> queryEffectCardSegmentsBySegmentNos(@Param("cardNo") Long cardNo, @Param("segmentNos") List<Integer> segmentNos);

    /**
     * 查询会员卡所有群组
     * @param cardNo
     * @return
     */
    List<CardSegment> queryAllSegments(@Param("cardNo") Long cardNo);

    /**
     * The return type is a primitive boolean, so a null result makes MyBatis throw instead of
     * returning false.
     */
    boolean checkAccountId(@Param("accountId")Integer accountId);
}
