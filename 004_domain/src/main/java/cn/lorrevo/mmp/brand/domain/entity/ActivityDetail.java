/*
 * Maps one row of mmp_activity_detail. Lombok generates the accessors, the chained setters that
 * return this, and the no-argument and all-argument constructors.
 */
package cn.lorrevo.mmp.brand.domain.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;
import tk.mybatis.mapper.annotation.KeySql;

@Table(name = "mmp_activity_detail")
@Data
@Accessors(chain = true)
@NoArgsConstructor
@AllArgsConstructor
public class ActivityDetail implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * After an insert, the database-generated key is written back into activityDetailId.
     */
    @Id
    @KeySql(useGeneratedKeys = true)
    private Integer activityDetailId;
    private String couponName;
    private String keycode;
    private Integer num;
    private Integer couponType;
    private Integer activityId;
    private Date createAt;
    private String createBy;
    private Date updateAt;
    private String updateBy;
}
