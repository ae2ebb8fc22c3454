package cn.lorrevo.mmp.global.domain.vo;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * <p>
 * 用户品牌管理信息
 * </p>
 *
 */
@Setter
@Accessors(chain = true)
@EqualsAndHashCode
@ToString
public class UserBrandAllResponseVO {

    /**
     * 品牌ID
     */
    @Getter
    private Integer brandId;

    /**
     * 品牌名称
     */
    @Getter
    private String brandName;

    /**
     * 品牌代码
     */
    @Getter
    private String brandCode;
    /**
     * 是否选中
     */
    @Getter
    private Boolean selected;

}
