/*
 * Lists the member action log types, each pairing a numeric code with a Chinese label. The codes
 * run from 1 to 8 in declaration order.
 */
package cn.lorrevo.mmp.member_info.api.constan;

/**
 * @Description 用户动作日志类型
 */
public enum MemberActionLogType {

    /**
     * 登录
     */
    LOGIN(1, "登录"),

    /**
     * 退出
     */
    LOGOUT(2, "退出"),

    /**
     * 邮箱绑定
     */
    EMAIL_BIND(3, "邮箱绑定"),

    /**
     * 邮箱修改
     */
    EMAIL_EDIT(4, "邮箱修改"),

    /**
     * 手机号修改
     */
    PHONE_EDIT(5, "手机修改"),

    /**
     * 密码修改
     */
    PASSWORD_EDIT(6, "密码修改"),

    /**
     * 第三方绑定
     */
    THIRDPARTY_BIND(7, "第三方绑定"),

    /**
     * 第三方解绑
     */
    THIRDPARTY_UNBIND(8, "第三方解绑");

    /**
     * The numeric code used for each type; the enum only returns it and has no lookup from a code
     * back to a constant.
     */
    private int status;

    private String msg;

    MemberActionLogType(int status, String msg) {
        this.status = status;
        this.msg = msg;
    }

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
