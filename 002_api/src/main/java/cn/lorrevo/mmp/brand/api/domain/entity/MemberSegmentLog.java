/*
 * Maps one row of the mmp_member_segment_log table for the tk.mybatis mapper. Lombok supplies its
 * accessors, chained setters and both constructors, the same way it does for MemberSegment.
 */
package cn.lorrevo.mmp.brand.api.domain.entity;

import cn.lorrevo.mmp.brand.api.genid.SnowflakeGenId;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;
import tk.mybatis.mapper.annotation.KeySql;

@Data
@Accessors(chain = true)
@NoArgsConstructor
@AllArgsConstructor
@Table(name = "mmp_member_segment_log")
public class MemberSegmentLog implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @KeySql(genId = SnowflakeGenId.class)
    private Long segmentLogId;

    private Long memberId;

    private Long cardId;

    private String cardNo;

    private Integer segmentNo;

    private Integer actionType;

    /**
     * The old and new fields pair up a segment number with its start and end dates, and the entity
     * itself checks none of them.
     */
    private Integer oldSegmentNo;

    private Integer newSegmentNo;

    private Date oldSegmentStartDate;

    private Date oldSegmentEndDate;

    private Date newSegmentStartDate;

    private Date newSegmentEndDate;

    private String businessTypeCode;

    private String remark;

    /**
     * Unlike MemberSegment, this entity has no updateAt or updateBy field, so only creation is
     * stamped.
     */
    private Date createAt;

    private Long createBy;
}
