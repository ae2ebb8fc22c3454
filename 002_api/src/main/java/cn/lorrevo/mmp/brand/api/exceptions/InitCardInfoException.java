/*
 * Checked exception thrown by CardBatchNoHelper when a batch number cannot be produced; its four
 * constructors take code and message from a ResponseCode, a ResponseCode plus custom message, two
 * raw strings, or a RestCode.
 */
package cn.lorrevo.mmp.brand.api.exceptions;

import cn.lorrevo.mmp.brand.api.constant.ResponseCode;
import cn.lorrevo.mmp.brand.api.exceptions.base.BaseException;

import com.pcgroup.framework.common.entity.RestCode;

/**
 * 初始化会员卡异常
 */
public class InitCardInfoException extends BaseException {

    public InitCardInfoException(ResponseCode returnCode) {
        super(returnCode);
    }

    public InitCardInfoException(ResponseCode returnCode, String message) {
        super(returnCode, message);
    }

    public InitCardInfoException(String code, String message) {
        super(code, message);
    }

    public InitCardInfoException(RestCode restCode) {
        super(restCode);
    }
}
