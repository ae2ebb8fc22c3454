package cn.lorrevo.mmp.global.domain.data;

import lombok.Data;

/**
 * 隐私政策查询参数
 */
@Data
public class PrivacyQueryRequestData {

    /**
     * 隐私政策ID
     */
    private Integer privacyId;

    /**
     * 是否查询明细（政策内容）
     */
    private Boolean includeContent;

}
