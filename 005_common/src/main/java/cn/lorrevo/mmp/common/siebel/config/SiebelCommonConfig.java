/*
 * Reads four numeric settings from the Spring Environment, returning a fixed default whenever a
 * property is missing or cannot be parsed as a number.
 */
package cn.lorrevo.mmp.common.siebel.config;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;

@Component
public class SiebelCommonConfig {
    @Autowired
    private Environment environment;
    /**
     * 7*24*60*60 = 604800, the number of seconds in seven days; this is the fallback for the Redis
     * timeout.
     */
    private static final long QUERY_CARDSORT_MEMBERINFO_KEY_TIMEOUT = 7 * 24 * 60 * 60L;

    public int getCardSortByListMaxNum() {
        try {
            // A missing key yields null, and parsing null throws, so absent and malformed values
            // both fall back to 15.
            return Integer.parseInt(environment.getProperty("cardSortByListMaxNum"));
        } catch (Exception e) {
            return 15;
        }
    }

    public long getCardSortByListRedisTimeout() {
        try {
            return Long.valueOf(environment.getProperty("cardSortByListRedisTimeout"));
        } catch (Exception e) {
            return QUERY_CARDSORT_MEMBERINFO_KEY_TIMEOUT;
        }

    }

    public long getWebserviceQueryReadtimeout() {
        try {
            // Both web service timeouts default to 4000 under the same fallback rule.
            return Long.valueOf(environment.getProperty("webserviceQueryReadtimeout"));
        } catch (Exception e) {
            return 4000;
        }
    }

    public long getWebserviceQueryConnectiontimeout() {
        try {
            return Long.valueOf(environment.getProperty("webserviceQueryConnectiontimeout"));
        } catch (Exception e) {
            return 4000;
        }
    }

}
