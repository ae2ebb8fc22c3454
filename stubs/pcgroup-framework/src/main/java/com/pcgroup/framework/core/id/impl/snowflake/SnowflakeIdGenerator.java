/*
 * Stand-in for the outside framework com.pcgroup.framework, which no registry serves:
 * only the members this project calls.
 */
package com.pcgroup.framework.core.id.impl.snowflake;

import com.pcgroup.framework.core.id.IdGenerator;

import java.security.SecureRandom;

/**
 * Snowflake ids: 41 bits of milliseconds since 2020-01-01, a 10-bit worker number drawn once per
 * process, and a 12-bit sequence. The clock state is shared by all instances of the process, so
 * every instance hands out distinct ids.
 */
public class SnowflakeIdGenerator implements IdGenerator {

    private static final long EPOCH = 1577836800000L;

    private static final long WORKER_ID = new SecureRandom().nextInt(1 << 10);

    private static long lastTimestamp = -1L;

    private static long sequence;

    @Override
    public Long getId() {
        return getLong();
    }

    public long getLong() {
        synchronized (SnowflakeIdGenerator.class) {
            long timestamp = Math.max(System.currentTimeMillis(), lastTimestamp);
            if (timestamp == lastTimestamp) {
                sequence = (sequence + 1) & 0xFFF;
                if (sequence == 0) {
                    timestamp = lastTimestamp + 1;
                }
            } else {
                sequence = 0;
            }
            lastTimestamp = timestamp;
            return ((timestamp - EPOCH) << 22) | (WORKER_ID << 12) | sequence;
        }
    }
}
