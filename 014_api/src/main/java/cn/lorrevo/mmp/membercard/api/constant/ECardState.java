/*
 * Holds eCard status codes as five-digit strings, plus the "true"/"false" flag strings, and maps a
 * code to its Chinese description through getDesc. The constants are compile-time String
 * constants, which is what lets them serve as switch case labels.
 */
package cn.lorrevo.mmp.membercard.api.constant;

/**
 * @program: mmp
 * @description: eCard状态表
 */
public class ECardState {
    /**
     * Kept as text, matching the string "true" that the mock eCard and KMS responses put in
     * is_success.
     */
    public static final String E_TRUE = "true";
    public static final String E_FALSE = "false";
    /*
     * 状态码
     */
    public final static String E_00000 = "00000";
    public final static String E_00001 = "00001";
    public final static String E_00002 = "00002";
    public final static String E_00003 = "00003";
    public final static String E_00004 = "00004";
    public static final String E_00014 = "00014";
    public static final String E_00010 = "00010";
    public static final String E_00011 = "00011";
    public static final String E_00012 = "00012";
    public static final String E_00013 = "00013";
    public final static String E_00020 = "00020";
    public final static String E_00021 = "00021";
    public final static String E_00031 = "00031";
    public final static String E_00032 = "00032";
    public final static String E_00033 = "00033";
    public final static String E_00040 = "00040";
    public final static String E_90000 = "90000";
    public final static String E_90001 = "90001";

    /**
     * Finds the description by exact string match, so a code that is not listed, such as "00005",
     * falls to the default label. A null value makes the String switch throw NullPointerException
     * instead of reaching default.
     */
    public static String getDesc(String value) {
        switch (value) {
            case E_00000:
                return "操作成功";
            case E_00001:
                return "参数异常";
            case E_00002:
                return "校验失败";
            case E_00003:
                return "data数据异常";
            case E_00004:
                return "信息未注册,校验失败";
            case E_00014:
                return "订单已经处理，请不要重复提交";
            case E_00010:
                return "请提供必要栏位（必填栏位没提供）";
            case E_00011:
                return "商家编码无效（mall_code）";
            case E_00012:
                return "用户手机号码无效（customer_mobile）";
            case E_00013:
                return "订单xml错误";
            case E_00020:
                return "电子卡商品编号无效（itemCode不在eCard支持范围）";
            case E_00021:
                return "电子卡商品数量必须大于0";
            case E_00031:
                return "无可用卡号";
            case E_00032:
                return "订单不存在或未分配卡";
            case E_00033:
                return "二维码无效";
            case E_00040:
                return "接口请求异常";
            case E_90000:
                return "网路超时";
            case E_90001:
                return "其他异常";
            // Also returned for an empty string or a code with extra spaces, because matching is
            // exact.
            default:
                return "未定义类型异常";
        }
    }


}
