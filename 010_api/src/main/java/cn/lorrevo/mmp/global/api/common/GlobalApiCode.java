/*
 * Error codes the API returns as resultCode and resultMessage; an unknown brand gives
 * BRAND_NOT_FOUND.
 */
package cn.lorrevo.mmp.global.api.common;

import com.pcgroup.framework.common.entity.IRestCode;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public enum GlobalApiCode implements IRestCode {

    BRAND_NOT_FOUND("10001001", "品牌不存在");

    private final String code;

    private final String message;
}
