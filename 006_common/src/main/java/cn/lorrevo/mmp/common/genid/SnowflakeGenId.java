/*
 * Supplies snowflake ids for tk.mybatis generated keys; table and column are ignored, so all
 * tables draw from one generator instance.
 */
package cn.lorrevo.mmp.common.genid;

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
