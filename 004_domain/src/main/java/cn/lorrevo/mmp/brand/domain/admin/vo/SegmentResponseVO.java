/*
 * Carries one segment record out to clients as JSON. Jackson reads it through the getters, and the
 * format patterns decide how each Date renders: begin and end dates as day only, create and update
 * times to the second. Setters return the same instance so a response can be built in one chained
 * expression. Nothing is validated, so any field may be null in the output.
 */
package cn.lorrevo.mmp.brand.domain.admin.vo;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;

/**
 * 分群平台响应
 *
 */
public class SegmentResponseVO {
    private Integer brandSegmentId;
    private Integer brandId;
    private Integer segmentNo;
    private String segmentName;
    /**
     * Boxed Byte, so an unset status is serialized as null rather than 0.
     */
    private Byte status;
    /**
     * Only the calendar day is written, so any time of day held in beginDate is dropped from the
     * JSON output.
     */
    @JsonFormat(pattern = "yyyy-MM-dd")
    private Date beginDate;
    @JsonFormat(pattern = "yyyy-MM-dd")
    private Date endDate;
    private String businessTypeCode;
    private String remark;
    /**
     * Audit timestamps keep hours, minutes and seconds, unlike the day-only begin and end dates.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date createAt;
    private Integer createBy;
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date updateAt;
    private Integer updateBy;

    public Integer getBrandSegmentId() {
        return brandSegmentId;
    }

    public Integer getBrandId() {
        return brandId;
    }

    public Integer getSegmentNo() {
        return segmentNo;
    }

    public String getSegmentName() {
        return segmentName;
    }

    public Byte getStatus() {
        return status;
    }

    public Date getBeginDate() {
        return beginDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public String getBusinessTypeCode() {
        return businessTypeCode;
    }

    public String getRemark() {
        return remark;
    }

    public Date getCreateAt() {
        return createAt;
    }

    public Integer getCreateBy() {
        return createBy;
    }

    public Date getUpdateAt() {
        return updateAt;
    }

    public Integer getUpdateBy() {
        return updateBy;
    }

    /**
     * Each setter returns this, e.g. new SegmentResponseVO().setBrandId(1).setSegmentNo(2) yields
     * one object with both fields set.
     */
    public SegmentResponseVO setBrandSegmentId(Integer brandSegmentId) {
        this.brandSegmentId = brandSegmentId;
        return this;
    }

    public SegmentResponseVO setBrandId(Integer brandId) {
        this.brandId = brandId;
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

    public SegmentResponseVO setStatus(Byte status) {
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

    public SegmentResponseVO setBusinessTypeCode(String businessTypeCode) {
        this.businessTypeCode = businessTypeCode;
        return this;
    }

    public SegmentResponseVO setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    public SegmentResponseVO setCreateAt(Date createAt) {
        this.createAt = createAt;
        return this;
    }

    public SegmentResponseVO setCreateBy(Integer createBy) {
        this.createBy = createBy;
        return this;
    }

    public SegmentResponseVO setUpdateAt(Date updateAt) {
        this.updateAt = updateAt;
        return this;
    }

    public SegmentResponseVO setUpdateBy(Integer updateBy) {
        this.updateBy = updateBy;
        return this;
    }
}
