/*
 * Sets a fresh per-thread log id, kept in a ThreadLocal and the SLF4J MDC, plus a record id
 * supplied by the caller.
 */
package cn.lorrevo.mmp.common.util;

import java.util.UUID;

import org.slf4j.MDC;

/**
 * 日志信息(当前线程的 logId 及 recordId)
 */
public class LogUtil {

    private static final ThreadLocal<String> LOG_ID = new ThreadLocal<>();

    private static final ThreadLocal<String> RECORD_ID = new ThreadLocal<>();

    /**
     * 设置当前线程的 recordId 并生成新的 logId
     *
     * @return logId
     */
    public static String setLogInfo(String recordId) {
        // A random UUID without hyphens yields 32 hex characters.
        String logId = UUID.randomUUID().toString().replace("-", "");
        LOG_ID.set(logId);
        RECORD_ID.set(recordId);
        // Only logId goes into the MDC; recordId is readable just through getRecordId.
        MDC.put("logId", logId);
        return logId;
    }

    public static String getLogId() {
        return LOG_ID.get();
    }

    public static String getRecordId() {
        return RECORD_ID.get();
    }
}
