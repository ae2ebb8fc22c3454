/*
 * Maps one row of the mmp_member_segment table for the tk.mybatis mapper. Lombok generates its
 * accessors, setters that return the entity for chaining, equals, hashCode and both constructors.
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

/**
 * The all-arguments constructor takes its values in field declaration order, so moving or adding a
 * field changes its signature.
 */
@Data
@Accessors(chain = true)
@NoArgsConstructor
@AllArgsConstructor
@Table(name = "mmp_member_segment")
public class MemberSegment implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @KeySql(genId = SnowflakeGenId.class)
    private Long memberSegmentId;

    private Long memberId;

    private Long cardId;

    private String cardNo;

    private Integer segmentNo;

    private String segmentName;

    private Integer status;

    private Date segmentStartDate;

    private Date segmentEndDate;

    private String businessTypeCode;

    private String remark;

    private Date createAt;

    private Long createBy;

    private Date updateAt;

    private Long updateBy;

}
