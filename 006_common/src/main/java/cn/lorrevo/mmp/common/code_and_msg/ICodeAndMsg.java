/*
 * Contract for a result code and message pair carried by responses and exceptions.
 */
package cn.lorrevo.mmp.common.code_and_msg;

/**
 * 接口返回的code及msg
 */
public interface ICodeAndMsg {

    String getCode();

    String getMsg();
}
