/*
 * Marker enum telling an initializing action apart from a modifying one.
 */
package cn.lorrevo.mmp.common.base.enums;

public enum AccActionType {
    /**
     * 初始化
     */
    INIT,
    /**
     * 修改
     */
    MODIFY,
}
