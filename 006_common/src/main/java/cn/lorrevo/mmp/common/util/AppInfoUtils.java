/*
 * Keeps brand, channel and channel app ids per thread; the getters read slots 0, 1 and 2 of one
 * stored array.
 */
package cn.lorrevo.mmp.common.util;

/**
 * 当前线程请求的品牌、渠道、渠道应用信息
 */
public class AppInfoUtils {

    private static final ThreadLocal<Integer[]> APP_INFO = new ThreadLocal<>();

    /**
     * Replaces all three ids; they stay on the thread until the next call.
     */
    public static void setAppInfo(Integer brandId, Integer channelId, Integer channelAppId) {
        APP_INFO.set(new Integer[]{brandId, channelId, channelAppId});
    }

    public static Integer getBrandId() {
        Integer[] appInfo = APP_INFO.get();
        // Null when this thread has not called setAppInfo.
        return appInfo == null ? null : appInfo[0];
    }

    public static Integer getChannelId() {
        Integer[] appInfo = APP_INFO.get();
        return appInfo == null ? null : appInfo[1];
    }

    public static Integer getChannelAppId() {
        Integer[] appInfo = APP_INFO.get();
        return appInfo == null ? null : appInfo[2];
    }
}
