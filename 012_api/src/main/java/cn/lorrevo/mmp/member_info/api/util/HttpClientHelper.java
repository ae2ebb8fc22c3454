package cn.lorrevo.mmp.member_info.api.util;

import org.springframework.stereotype.Component;

/**
 * HTTP helper bean injected into QrcodeService; none of its members are called.
 */
@Component
public class HttpClientHelper {
}
