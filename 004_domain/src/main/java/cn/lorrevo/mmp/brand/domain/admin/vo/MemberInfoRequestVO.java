/*
 * Carries a brand name and code; Lombok generates getters and setters that return this.
 */
package cn.lorrevo.mmp.brand.domain.admin.vo;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

/**
 * @className: MemberInfoRequestVO
 */

@Accessors(chain = true)
@Getter
@Setter
public class MemberInfoRequestVO {

    private String brandName;

    private String brandCode;

}
