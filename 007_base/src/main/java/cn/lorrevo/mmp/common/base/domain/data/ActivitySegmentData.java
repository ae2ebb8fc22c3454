/*
 * Pairs a segment number with its name; it is built through its only constructor, which takes both
 * values, and chainable setters change them later.
 */
package cn.lorrevo.mmp.common.base.domain.data;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

/**
 * @description: 参与门槛
 */
@Accessors(chain = true)
@Getter
@Setter
public class ActivitySegmentData {

    /**
     * 会员等级
     */
    private Integer segmentNo;

    private String segmentName;

    public ActivitySegmentData(Integer segmentNo, String segmentName) {
        this.segmentNo = segmentNo;
        this.segmentName = segmentName;
    }
}
