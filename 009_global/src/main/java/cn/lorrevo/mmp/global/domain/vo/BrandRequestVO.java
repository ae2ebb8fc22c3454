/*
 * Brand id and code holder whose setters are written by hand to return this, so calls chain the
 * same way as Lombok's chained accessors.
 */
package cn.lorrevo.mmp.global.domain.vo;

import javax.validation.constraints.Min;

public class BrandRequestVO {

    /**
     * Validation rejects a negative id; null and 0 both pass.
     */
    @Min(value = 0,message = "品牌ID不能小于0")
    private Integer brandId;

    /**
     * 品牌编码
     */
    private String brandCode;

    public Integer getBrandId() {
        return brandId;
    }

    public String getBrandCode() {
        return brandCode;
    }

    public BrandRequestVO setBrandId(Integer brandId) {
        this.brandId = brandId;
        return this;
    }

    public BrandRequestVO setBrandCode(String brandCode) {
        this.brandCode = brandCode;
        return this;
    }
}
