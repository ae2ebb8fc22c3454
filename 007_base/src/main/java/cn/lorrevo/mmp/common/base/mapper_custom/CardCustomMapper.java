package cn.lorrevo.mmp.common.base.mapper_custom;

import cn.lorrevo.mmp.common.base.domain.entity.Card;
import cn.lorrevo.mmp.common.mapper.IBaseMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

/**
 * 会员卡表 Mapper接口
 *
 */
@Mapper
public interface CardCustomMapper extends IBaseMapper<Card> {

    /**
     * 根据卡号查会员id
     * @param cardNos
     * @return
     */
    List<Long>  getMemberIdFromCardNo(List<Long> cardNos);

}
