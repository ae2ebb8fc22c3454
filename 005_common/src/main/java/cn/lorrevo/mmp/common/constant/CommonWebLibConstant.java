/*
 * Two fixed package-name strings, one for siebel code and one for web handlers.
 */
package cn.lorrevo.mmp.common.constant;

public class CommonWebLibConstant {
    public static final String COMMON_WEB_LIB_SIEBLE_PACKAGE = "cn.lorrevo.mmp.common.siebel";
    public static final String COMMON_WEB_LIB_HANDLER = "cn.lorrevo.mmp.common.web.lib.handler";
}
