package cn.lorrevo.mmp.global.domain.vo;

import cn.lorrevo.mmp.global.domain.query.BaseQuery;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * <p>
 * 码前缀 Query 对象
 * </p>
 *
 */
@Data
@Accessors(chain = true)
public class CardnumPrefixRequestVO extends BaseQuery {

    /**
     * 品牌ID
     */
    private Integer brandId;

    /**
     * 码前缀编号
     */
    private String prefixNum;
    /**
     * 码前缀含义
     */
    private String prefixDesc;

}
