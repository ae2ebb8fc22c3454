/*
 * MyBatis mapper for dictionaries. Besides the inherited base operations for Dict, it reads the
 * key/value items of one dictionary chosen by its code.
 */
package cn.lorrevo.mmp.common.base.mapper;

import cn.lorrevo.mmp.common.base.domain.entity.Dict;
import cn.lorrevo.mmp.common.base.domain.vo.admin.DictItemResponseVO;
import cn.lorrevo.mmp.common.mapper.IBaseMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Result;
import org.apache.ibatis.annotations.Results;
import org.apache.ibatis.annotations.Select;

public interface DictMapper extends IBaseMapper<Dict> {

    /**
     * Each item is joined to its parent dictionary on dict_id and filtered on that dictionary's
     * code. Results are ordered by item_key ascending, and an unknown code gives an empty list.
     */
    @Select("SELECT di.item_key, di.item_value FROM `mmp_dict` d, `mmp_dict_item` di WHERE d.dict_id=di.dict_id AND d.`code`=#{code} ORDER BY item_key ASC")
    @Results({
            @Result(property = "itemKey", column = "item_key"),
            @Result(property = "itemValue",column = "item_value")
    })
    List<DictItemResponseVO> listDictItemsByCode( @Param("code") String code );
}
