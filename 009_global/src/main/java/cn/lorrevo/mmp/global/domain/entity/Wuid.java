package cn.lorrevo.mmp.global.domain.entity;

import cn.lorrevo.mmp.global.genid.SnowflakeGenId;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;
import tk.mybatis.mapper.annotation.KeySql;

/**
 * Maps one row of mmp_wuid: the global member id of one mobile number.
 */
@Table(name = "mmp_wuid")
@Data
public class Wuid implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * tk.mybatis fills wuid from SnowflakeGenId on insert, not from a database sequence.
     */
    @Id
    @KeySql(genId = SnowflakeGenId.class)
    private Long wuid;

    private String mobileNumber;

    private Date createTime;

}
