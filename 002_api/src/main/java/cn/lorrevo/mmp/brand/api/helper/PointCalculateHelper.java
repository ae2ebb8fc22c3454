/*
 * Applies a point change to a balance: add and bonus changes add the amount, reduce subtracts it,
 * and any other UpdatePointFlag returns the source unchanged. A null changeType fails at the
 * switch with a NullPointerException.
 */
package cn.lorrevo.mmp.brand.api.helper;

import cn.lorrevo.mmp.brand.api.common.UpdatePointFlag;

/**
 * 积分计算公式帮助类
 */
public abstract class PointCalculateHelper {

    public static int add(int source, int update) {
        return source + update;
    }

    public static int reduce(int source, int update) {
        return source - update;
    }

    public static int calculate(UpdatePointFlag changeType, int source, int update) {
        switch (changeType) {
            case POINT_ADD:
            case POINT_BONUS:
                return add(source, update);
            case POINT_REDUCE:
                return reduce(source, update);
            default:
                return source;
        }
    }

}
