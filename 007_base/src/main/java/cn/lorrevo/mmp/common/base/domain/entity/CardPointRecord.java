/*
 * Entity mapped to table mmp_card_point_record, holding point values, order and channel
 * identifiers, and audit fields, keyed by card number. Lombok generates accessors, equals,
 * hashCode, toString, a builder and both constructors.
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
@Accessors(chain = true)
@AllArgsConstructor
@Builder
@NoArgsConstructor
@Table(name = "mmp_card_point_record")
public class CardPointRecord implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * The primary key is produced by SnowflakeGenId through tk.mybatis KeySql when a row is
     * inserted through the mapper.
     */
    @Id
    @KeySql(genId = SnowflakeGenId.class)
    private Long cardPointRecordId;
    private Long cardNo;
    private Integer pointValue;
    private Integer usedPointValue;
    private Integer prePoint;
    private Integer nextPoint;
    private Integer preHistoryPoint;
    private Integer nextHistoryPoint;
    private String remark;
    private Integer pointChangeType;
    private Integer operChangeType;
    private Integer brandId;
    private Integer channelId;
    private Integer channelAppId;
    private Integer appResourceType;
    private String orderNo;
    private Long pointActivityId;
    private Integer orderStatus;
    private String operationType;
    private String operationTypeName;
    private String operationObjectId;
    private Date createAt;
    private String createBy;
    private Date updateAt;
    private String updateBy;
}
