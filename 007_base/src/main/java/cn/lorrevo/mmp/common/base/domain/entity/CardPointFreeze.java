/*
 * Maps a row of the mmp_card_point_freeze table to a serializable entity with chained accessors
 * and a builder, linking a point amount and freeze status to a card point record, member and card.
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

@Builder
@Data
@Accessors(chain = true)
@NoArgsConstructor
@AllArgsConstructor
@Table(name = "mmp_card_point_freeze")
public class CardPointFreeze implements Serializable {

  private static final long serialVersionUID = 1L;

  /**
   * The key is filled by SnowflakeGenId through the tk.mybatis KeySql annotation when a row is
   * inserted, not by the database.
   */
  @Id
  @KeySql(genId = SnowflakeGenId.class)
  private Long cardPointFreezeId;

  private Long cardPointRecordId;

  private Long memberId;

  private Long cardNo;

  private Integer point;

  private Integer freezeStatus;

  private Date createAt;

  private String createBy;

  private Date updateAt;

  private String updateBy;

}
