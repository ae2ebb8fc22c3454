/*
 * Checked exception built from a ResponseCode, a ResponseCode with a message that replaces its
 * own, or a framework RestCode; the resulting code and message reach the client through
 * HandlerException.
 */
package cn.lorrevo.mmp.brand.api.exceptions;

import cn.lorrevo.mmp.brand.api.constant.ResponseCode;
import cn.lorrevo.mmp.brand.api.exceptions.base.BaseException;

import com.pcgroup.framework.common.entity.RestCode;

/**
 * 操作商业平台失败
 */
public class OperateCommMemberException extends BaseException {

    public OperateCommMemberException(ResponseCode returnCode) {
        super(returnCode);
    }

    public OperateCommMemberException(ResponseCode returnCode, String message) {
        super(returnCode, message);
    }

    public OperateCommMemberException(RestCode restCode) {
        super(restCode);
    }
}
