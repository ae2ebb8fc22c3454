/*
 * Formats the Redis key under which a WUID lookup result is cached.
 */
package cn.lorrevo.mmp.global.api.constant;

public class RedisKey {

    private static final String WUID_KEY="mmp:%d:%d:%d:wuid_%s";

    public static String getWuidKey(Integer brandId,Integer channelId,Integer channelAppId,String mobileNumber){
           // For example, arguments 1, 2, 3 and "m" give "mmp:1:2:3:wuid_m".
           return String.format(WUID_KEY,brandId,channelId,channelAppId,mobileNumber);
    }

}
