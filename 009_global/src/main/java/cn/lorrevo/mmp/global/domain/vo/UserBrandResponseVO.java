/*
 * Serializable brand view holding a brand's id, name, code and source_info code.
 */
package cn.lorrevo.mmp.global.domain.vo;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

import java.io.Serializable;

/**
 * The all-args constructor takes brandId, brandName, brandCode and brandServiceCode in field
 * order, so reordering the fields changes which argument lands where.
 */
@NoArgsConstructor
@Setter
@Accessors(chain = true)
@EqualsAndHashCode
@ToString
@AllArgsConstructor
public class UserBrandResponseVO implements Serializable {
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
     * 品牌编号
     */
    @Getter
    private String brandCode;

    /**
     * source_info 品牌编号
     */
    @Getter
    private String brandServiceCode;
}
