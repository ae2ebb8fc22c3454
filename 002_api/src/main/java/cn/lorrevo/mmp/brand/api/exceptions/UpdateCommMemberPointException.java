/*
 * Checked exception built from a ResponseCode, a ResponseCode with a message that overrides its
 * own, or a framework RestCode; HandlerException turns the stored code and message into an error
 * response.
 */
package cn.lorrevo.mmp.brand.api.exceptions;

import cn.lorrevo.mmp.brand.api.constant.ResponseCode;
import cn.lorrevo.mmp.brand.api.exceptions.base.BaseException;

import com.pcgroup.framework.common.entity.RestCode;

public class UpdateCommMemberPointException extends BaseException {

    public UpdateCommMemberPointException(ResponseCode returnCode) {
        super(returnCode);
    }

    public UpdateCommMemberPointException(ResponseCode returnCode, String message) {
        super(returnCode, message);
    }

    public UpdateCommMemberPointException(RestCode restCode) {
        super(restCode);
    }
}
