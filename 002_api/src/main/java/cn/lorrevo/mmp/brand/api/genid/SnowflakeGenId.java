/*
 * Plugs a snowflake id generator into tk.mybatis's GenId hook; each instance builds its own
 * generator and returns its next id for any table and column.
 */
package cn.lorrevo.mmp.brand.api.genid;

import com.pcgroup.framework.core.id.IdGenerator;
import com.pcgroup.framework.core.id.impl.snowflake.SnowflakeIdGenerator;

import tk.mybatis.mapper.genid.GenId;

public class SnowflakeGenId implements GenId<Object> {

    private final IdGenerator idGenerator;

    {
        idGenerator = new SnowflakeIdGenerator();
    }

    @Override
    public Object genId(String table, String column) {
        return idGenerator.getId();
    }
}
