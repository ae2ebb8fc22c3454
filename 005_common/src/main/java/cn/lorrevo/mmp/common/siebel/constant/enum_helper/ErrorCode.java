/*
 * Pairs each error category with an int code; OTHERS uses -1.
 */
package cn.lorrevo.mmp.common.siebel.constant.enum_helper;

/**
 * ErrorCode
 */
public enum ErrorCode {
    SUCCESS(0),SERVICE_INTERNAL_ERROR(500),Auth_failed(1000),INVALID_INPUT_PARAMETER(2000),OTHERS(-1);


    public final int value;

    ErrorCode(int value) {
        this.value = value;
    }
}
