package cn.lorrevo.mmp.common.base.enums;

/**
 * 记录流水时的操作类型
 */
public enum SegActionType {
    /**
     * 新增
     */
    INIT,
    /**
     * 过期
     */
    EXPIRE;
}
