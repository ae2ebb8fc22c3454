package cn.lorrevo.mmp.common.base.mapper;

import cn.lorrevo.mmp.common.base.domain.entity.Card;
import cn.lorrevo.mmp.common.mapper.IBaseMapper;

import java.util.Collection;
import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * @description 会员卡表 Mapper 接口
 */
public interface CardMapper extends IBaseMapper<Card> {

    /**
     * 筛选存在的会员卡
     * @param cardNos 会员卡列表
     * @return 存在的会员卡
     */
    @Select({
            "<script>",
            "select card_no from mmp_card where card_no in ",
            "<foreach collection='cardNos' item='cardNo' open='(' separator=',' close=')'>",
            "#{cardNo}",
            "</foreach>",
            "</script>"
    })
    List<String> listExistCardNo(@Param("cardNos") Collection<String> cardNos);
}
