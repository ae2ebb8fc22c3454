/*
 * Maps one row of the mmp_card_segment_record table to a bean whose getters, chained setters,
 * builder and both constructors are generated by Lombok.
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

@Table(name = "mmp_card_segment_record")
@Data
@Accessors(chain = true)
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class CardSegmentRecord implements Serializable {

  private static final long serialVersionUID = 1L;

  /**
   * On insert, tk.mybatis asks SnowflakeGenId for this key's value, so the key is produced in Java
   * rather than by the database.
   */
  @Id
  @KeySql(genId = SnowflakeGenId.class)
  private Long cardSegmentRecordId;

  private Long cardNo;

  private Integer segmentNo;

  private Integer type;

  private Date segmentStartDate;

  private Date segmentEndDate;

  private String segmentType;

  private String segmentName;

  private String businessType;

  private String operationType;

  private String operationTypeName;

  private String operationObjectId;

  /**
   * Kept as a plain Date field with no default, so it stays null unless set before saving.
   */
  private Date createAt;

}
