/*
 * Supplies primary key values for tk.mybatis entities from a snowflake ID generator held by each
 * instance, and ignores which table and column ask.
 */
package cn.lorrevo.mmp.global.api.genid;

import com.pcgroup.framework.core.id.IdGenerator;
import com.pcgroup.framework.core.id.impl.snowflake.SnowflakeIdGenerator;

import tk.mybatis.mapper.genid.GenId;

public class SnowflakeGenId implements GenId<Object> {

    private final IdGenerator idGenerator = new SnowflakeIdGenerator();

    @Override
    public Object genId(String table, String column) {
        return idGenerator.getId();
    }
}
