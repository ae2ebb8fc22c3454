/*
 * Request body for the privacy query; Lombok generates accessors, and chain = true makes each
 * setter return this, so calls can be chained.
 */
package cn.lorrevo.mmp.member_info.api.feign.data;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class PrivacyQueryRequestData {

    /**
     * 类型ID：Type ID
     */
    private Integer privacyId;

    /**
     * 是否查询明细
     */
    private Boolean includeContent;

    /**
     * 是否只查询版本
     */
    private Boolean onlyVersion;
}
