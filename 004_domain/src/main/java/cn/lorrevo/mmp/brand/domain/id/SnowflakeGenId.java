/*
 * Id generator for tk.mybatis: genId ignores the table and column names and returns the next id
 * from the single Snowflake IdGenerator that each instance creates.
 */
package cn.lorrevo.mmp.brand.domain.id;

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
