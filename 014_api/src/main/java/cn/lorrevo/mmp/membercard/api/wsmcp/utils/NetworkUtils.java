/*
 * Treats a URL as internal when its resolved host is a loopback or private address.
 */
package cn.lorrevo.mmp.membercard.api.wsmcp.utils;

import java.net.InetAddress;
import java.net.URI;

/**
 * 网络工具
 */
public class NetworkUtils {

    private NetworkUtils() {
    }

    /**
     * 地址的主机是否为内网（回环或私有地址）；无法解析时按外网处理
     */
    public static boolean internalUrl(String url) {
        try {
            // A URL without a host passes null to getByName, which returns the loopback address,
            // so such a URL counts as internal.
            InetAddress address = InetAddress.getByName(URI.create(url).getHost());
            return address.isLoopbackAddress() || address.isSiteLocalAddress();
        } catch (Exception e) {
            return false;
        }
    }
}
