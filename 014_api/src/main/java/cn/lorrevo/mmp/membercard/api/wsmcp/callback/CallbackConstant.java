/*
 * Shared constants for callbacks: the success code expected from the called party, and integer
 * status flags 1 and 0 that match CallbackStatus codes.
 */
package cn.lorrevo.mmp.membercard.api.wsmcp.callback;

public class CallbackConstant {

    /**
     * 调用回调方成功code
     */
    public static final String MB_CALLBACK_CODE_SUCC = "00000";

    /**
     * 回调成功1
     */
    public static final Integer MB_CALLBACK_STATUS_SUCC = 1;
    /**
     * 回调失败0
     */
    public static final Integer MB_CALLBACK_STATUS_FAIL = 0;
}
