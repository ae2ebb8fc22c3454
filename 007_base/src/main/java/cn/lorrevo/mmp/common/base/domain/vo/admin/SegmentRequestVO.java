/*
 * Carries the filters for a segment list query (number, name and status) on top of the query
 * fields inherited from BaseQuery, with setters that can be chained.
 */
package cn.lorrevo.mmp.common.base.domain.vo.admin;

import cn.lorrevo.mmp.common.base.domain.BaseQuery;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 群组列表请求VO
 */
@ToString
@EqualsAndHashCode(callSuper = false)
public class SegmentRequestVO extends BaseQuery {
    /**
     * 群组编号
     */
    private Integer segmentNo;

    /**
     * 群组名
     */
    private String segmentName;

    /**
     * 状态
     */
    private Integer status;

    public Integer getSegmentNo() {
        return segmentNo;
    }

    public String getSegmentName() {
        return segmentName;
    }

    public Integer getStatus() {
        return status;
    }

    /**
     * Returning this allows one-expression building such as new
     * SegmentRequestVO().setSegmentNo(3).setStatus(1). Because callSuper is false, Lombok's equals
     * ignores inherited BaseQuery fields.
     */
    public SegmentRequestVO setSegmentNo(Integer segmentNo) {
        this.segmentNo = segmentNo;
        return this;
    }

    public SegmentRequestVO setSegmentName(String segmentName) {
        this.segmentName = segmentName;
        return this;
    }

    public SegmentRequestVO setStatus(Integer status) {
        this.status = status;
        return this;
    }
}
