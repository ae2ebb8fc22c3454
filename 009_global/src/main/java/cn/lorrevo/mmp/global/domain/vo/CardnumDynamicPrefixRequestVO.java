/*
 * Filter for dynamic prefix lookups by brand, status and prefix number; Lombok generates accessors
 * whose setters return this, so calls chain.
 */
package cn.lorrevo.mmp.global.domain.vo;

import cn.lorrevo.mmp.global.domain.query.BaseQuery;
import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class CardnumDynamicPrefixRequestVO extends BaseQuery {
    /**
     * 品牌id
     */
    private Integer brandId;
    /**
     * 状态 1-有效; 0-无效
     */
    private Integer status;

    /**
     * 动态卡前缀编号
     */
    private String dynamicPrefixNum;

}
