/*
 * Wraps a list answer for admin calls as a status code, a message, a data list and a count. The
 * static build methods choose a private constructor that takes the code and description from an
 * AdminCodeEnum. Some overloads replace that description with caller text, and some attach the
 * list and a count. The public no-arg constructor and the setters fill the object field by field
 * instead. count is never derived from data, so it may hold a total that differs from the list
 * size.
 */
package cn.lorrevo.mmp.brand.domain.response;

import cn.lorrevo.mmp.brand.domain.enums.AdminCodeEnum;

import java.util.List;

public class AdminListResponse<T> {
    private int code;
    private String msg;
    private List<T> data;
    /**
     * Stays 0 when the chosen constructor takes no count.
     */
    private int count;

    public AdminListResponse() {
    }

    private AdminListResponse(AdminCodeEnum adminCodeEnum) {
        this.code = adminCodeEnum.getCode();
        this.msg = adminCodeEnum.getDesc();
    }

    private AdminListResponse(AdminCodeEnum adminCodeEnum, List<T> data, int count) {
        this.code = adminCodeEnum.getCode();
        this.msg = adminCodeEnum.getDesc();
        this.data = data;
        this.count = count;
    }

    private AdminListResponse(AdminCodeEnum adminCodeEnum, List<T> data) {
        this.code = adminCodeEnum.getCode();
        this.msg = adminCodeEnum.getDesc();
        this.data = data;
    }

    /**
     * Keeps the enum's code but uses the given msg instead of its description; data stays null.
     */
    private AdminListResponse(AdminCodeEnum adminCodeEnum, String msg) {
        this.code = adminCodeEnum.getCode();
        this.msg = msg;
    }

    private AdminListResponse(AdminCodeEnum adminCodeEnum, String msg, List<T> data, int count) {
        this.code = adminCodeEnum.getCode();
        this.msg = msg;
        this.data = data;
        this.count = count;
    }

    /**
     * success() and error() return the raw type with null data and count 0; assigning the result
     * to AdminListResponse<T> compiles with an unchecked warning.
     */
    public static AdminListResponse success() {
        return new AdminListResponse(AdminCodeEnum.SUCCESS);
    }

    public static AdminListResponse error() {
        return new AdminListResponse(AdminCodeEnum.ERROR);
    }

    public static AdminListResponse build(AdminCodeEnum adminCodeEnum) {
        return new AdminListResponse(adminCodeEnum);
    }

    public static <T> AdminListResponse<T> build(AdminCodeEnum adminCodeEnum, List<T> data, int count) {
        return new AdminListResponse<T>(adminCodeEnum, data, count);
    }

    /**
     * Leaves count at 0 even for a non-empty list; use the overload that takes a count to send a
     * total.
     */
    public static <T> AdminListResponse<T> build(AdminCodeEnum adminCodeEnum, List<T> data) {
        return new AdminListResponse<T>(adminCodeEnum, data);
    }


    public static AdminListResponse build(AdminCodeEnum adminCodeEnum, String msg) {
        return new AdminListResponse(adminCodeEnum, msg);
    }

    public static <T> AdminListResponse<T> build(AdminCodeEnum adminCodeEnum, String msg, List<T> data, int count) {
        return new AdminListResponse<T>(adminCodeEnum, msg, data, count);
    }


    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
