package cn.lorrevo.mmp.global.domain.vo;

import cn.lorrevo.mmp.global.domain.query.BaseQuery;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * <p>
 * POS URL配置 Query 对象
 * </p>
 *
 */
@Data
@Accessors(chain = true)
public class PosUrlConfigRequestVO extends BaseQuery {

    /**
     * 品牌ID
     */
    private Integer brandId;

    /**
     * 状态 1-有效; 0-无效
     */
    private Integer status;

    /**
     * 动态卡前缀
     */
    private String dynamicPrefixNum;

    /**
     * 手机号码前缀
     */
    private String mobilePrefixNum;

}
