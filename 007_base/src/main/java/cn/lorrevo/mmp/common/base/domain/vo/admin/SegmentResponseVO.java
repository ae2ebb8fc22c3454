/*
 * Holds one row of a segment list response: its ID, number, name, effect scope, status, validity
 * window and creation details. It has no logic of its own. Getters return fields as stored, and
 * chained setters fill them. Jackson writes its three Date fields as text in the yyyy-MM-dd
 * HH:mm:ss pattern.
 */
package cn.lorrevo.mmp.common.base.domain.vo.admin;

import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.Date;

/**
 * 群组列表项响应VO
 */
@ToString
@EqualsAndHashCode(callSuper = false)
public class SegmentResponseVO {
    /**
     * 品牌群组ID
     */
    private Integer brandSegmentId;

    /**
     * 群组编号
     */
    private Integer segmentNo;

    /**
     * 群组名
     */
    private String segmentName;

    /**
     * 生效范围
     */
    private Integer effectScope;

    /**
     * 状态
     */
    private Integer status;

    /**
     *  开始时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date beginDate;

    /**
     * 结束时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date endDate;

    /**
     * 创建时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date createAt;

    /**
     * 创建人
     */
    private String createBy;

    public Integer getBrandSegmentId() {
        return brandSegmentId;
    }

    public Integer getSegmentNo() {
        return segmentNo;
    }

    public String getSegmentName() {
        return segmentName;
    }

    /**
     * effectScope and status stay as raw integer codes. Nothing here maps them to meanings, so
     * callers must interpret them.
     */
    public Integer getEffectScope() {
        return effectScope;
    }

    public Integer getStatus() {
        return status;
    }

    /**
     * The JsonFormat pattern names no time zone, so Jackson renders beginDate, endDate and
     * createAt in the ObjectMapper's configured zone. The same instant can read differently if
     * that setting changes.
     */
    public Date getBeginDate() {
        return beginDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public Date getCreateAt() {
        return createAt;
    }

    public String getCreateBy() {
        return createBy;
    }

    /**
     * Each setter returns this, so a row can be filled in one chained expression. Lombok's equals
     * and hashCode compare all nine fields, since callSuper is false and there is no superclass
     * state to add.
     */
    public SegmentResponseVO setBrandSegmentId(Integer brandSegmentId) {
        this.brandSegmentId = brandSegmentId;
        return this;
    }

    public SegmentResponseVO setSegmentNo(Integer segmentNo) {
        this.segmentNo = segmentNo;
        return this;
    }

    public SegmentResponseVO setSegmentName(String segmentName) {
        this.segmentName = segmentName;
        return this;
    }

    public SegmentResponseVO setEffectScope(Integer effectScope) {
        this.effectScope = effectScope;
        return this;
    }

    public SegmentResponseVO setStatus(Integer status) {
        this.status = status;
        return this;
    }

    public SegmentResponseVO setBeginDate(Date beginDate) {
        this.beginDate = beginDate;
        return this;
    }

    public SegmentResponseVO setEndDate(Date endDate) {
        this.endDate = endDate;
        return this;
    }

    public SegmentResponseVO setCreateAt(Date createAt) {
        this.createAt = createAt;
        return this;
    }

    public SegmentResponseVO setCreateBy(String createBy) {
        this.createBy = createBy;
        return this;
    }
}
