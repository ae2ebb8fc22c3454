/*
 * Holds one row of the mmp_segment table as thirteen nullable fields: ids for the segment and its
 * brand, segment number and name, a status byte, a begin/end date pair, a business type code, a
 * remark, and create/update times with user ids. There is no logic or validation. Every setter
 * returns the same instance, so a row can be filled in one chained expression.
 */
package cn.lorrevo.mmp.brand.domain.entity;

import java.util.Date;

import javax.persistence.Table;

/**
 * Only the table name is mapped here; the fields carry no column or id annotations of their own.
 */
@Table(name = "mmp_segment")
public class Segment {

    private Integer brandSegmentId;

    private Integer brandId;

    private Integer segmentNo;

    private String segmentName;

    /**
     * Boxed Byte, so it holds -128 to 127, or null when never set; unboxing an unset status throws
     * NullPointerException.
     */
    private Byte status;

    /**
     * beginDate and endDate are stored as given; this class never compares them.
     */
    private Date beginDate;

    private Date endDate;

    private String businessTypeCode;

    private String remark;

    private Date createAt;

    private Integer createBy;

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

    /**
     * Returns the stored Date object itself, so mutating it changes this entity's begin date.
     */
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
     * Like every setter below, it returns this: new Segment().setBrandId(3).setSegmentNo(1) yields
     * one object with both fields set.
     */
    public Segment setBrandSegmentId(Integer brandSegmentId) {
        this.brandSegmentId = brandSegmentId;
        return this;
    }

    public Segment setBrandId(Integer brandId) {
        this.brandId = brandId;
        return this;
    }

    public Segment setSegmentNo(Integer segmentNo) {
        this.segmentNo = segmentNo;
        return this;
    }

    public Segment setSegmentName(String segmentName) {
        this.segmentName = segmentName;
        return this;
    }

    public Segment setStatus(Byte status) {
        this.status = status;
        return this;
    }

    public Segment setBeginDate(Date beginDate) {
        this.beginDate = beginDate;
        return this;
    }

    public Segment setEndDate(Date endDate) {
        this.endDate = endDate;
        return this;
    }

    public Segment setBusinessTypeCode(String businessTypeCode) {
        this.businessTypeCode = businessTypeCode;
        return this;
    }

    public Segment setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    public Segment setCreateAt(Date createAt) {
        this.createAt = createAt;
        return this;
    }

    public Segment setCreateBy(Integer createBy) {
        this.createBy = createBy;
        return this;
    }

    public Segment setUpdateAt(Date updateAt) {
        this.updateAt = updateAt;
        return this;
    }

    public Segment setUpdateBy(Integer updateBy) {
        this.updateBy = updateBy;
        return this;
    }
}
