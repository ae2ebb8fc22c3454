/*
 * Holds shared Redis key names; the private constructor stops the class from being instantiated.
 */
package cn.lorrevo.mmp.global.api.common.constant;

public class RedisConstant {

    private RedisConstant() {}

    /** 品牌redis缓存的hash key。hkey为品牌id，value为品牌信息 */
    public static final String MMP_BRAND = "mmp:brand";

}
