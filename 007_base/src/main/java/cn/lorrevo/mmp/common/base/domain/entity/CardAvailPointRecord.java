/*
 * Entity mapped by tk.mybatis to table mmp_card_avail_point_record, holding a card number, an
 * Integer yyyymm field and two point counts plus audit fields. Lombok generates accessors, both
 * constructors, a builder and setters that return this for chaining.
 */
package cn.lorrevo.mmp.common.base.domain.entity;

import cn.lorrevo.mmp.common.genid.SnowflakeGenId;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;
import tk.mybatis.mapper.annotation.KeySql;

@Data
@Table(name = "mmp_card_avail_point_record")
@AllArgsConstructor
@NoArgsConstructor
@Builder
@Accessors(chain = true)
public class CardAvailPointRecord implements Serializable {
    private static final long serialVersionUID = 1L;
    
    @Id
    @KeySql(genId = SnowflakeGenId.class)
	private Long cardAvailPointRecordId;
    
    private Long cardNo;
    
    private Integer yyyymm;
    
    private Integer ymTotalPoint;
    
    private Integer ymValidPoint;
    
    private Date createAt;
    
    private String createBy;
    
    private Date updateAt;
    
    private String updateBy;
    
    
}
