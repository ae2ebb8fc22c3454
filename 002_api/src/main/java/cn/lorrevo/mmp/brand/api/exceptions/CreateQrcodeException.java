/*
 * Checked exception whose code and message come from a ResponseCode, a ResponseCode with a
 * replacement message, or a framework RestCode; HandlerException sends both back as an error
 * response.
 */
package cn.lorrevo.mmp.brand.api.exceptions;

import cn.lorrevo.mmp.brand.api.constant.ResponseCode;
import cn.lorrevo.mmp.brand.api.exceptions.base.BaseException;

import com.pcgroup.framework.common.entity.RestCode;

public class CreateQrcodeException extends BaseException {
    public CreateQrcodeException(ResponseCode returnCode) {
        super(returnCode);
    }

    public CreateQrcodeException(ResponseCode returnCode, String message) {
        super(returnCode, message);
    }

    public CreateQrcodeException(RestCode restCode) {
        super(restCode);
    }
}
