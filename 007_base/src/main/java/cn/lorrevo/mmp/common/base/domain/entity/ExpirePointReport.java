/*
 * Maps a row of mmp_expire_point_report, which records a total of expiring points against an
 * expiry date and when the row was created. Lombok supplies accessors, both constructors and
 * chained setters.
 */
package cn.lorrevo.mmp.common.base.domain.entity;

import cn.lorrevo.mmp.common.genid.SnowflakeGenId;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;
import lombok.experimental.Accessors;
import tk.mybatis.mapper.annotation.KeySql;

@Data
@Accessors(chain = true)
@AllArgsConstructor
@NoArgsConstructor
@Table(name = "mmp_expire_point_report")
public class ExpirePointReport implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The key is produced in Java by SnowflakeGenId when the mapper inserts, rather than by the
     * database.
     */
    @Id
    @KeySql(genId = SnowflakeGenId.class)
    @Getter
    @ToString.Include
    private Long id;

    @Getter
    @ToString.Include
    private Date expireDate;

    @Getter
    @ToString.Include
    private Long totalExpirePoints;

    @Getter
    @ToString.Include
    private Date createAt;

}
