/*
 * Carries the fields submitted when a brand segment is saved: its ID, number, name, effect scope,
 * remark, and who created and last updated it. Unlike the list request, it does not extend
 * BaseQuery. It only stores values, through plain getters and chained setters.
 */
package cn.lorrevo.mmp.common.base.domain.vo.admin;

import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 品牌群组保存请求VO
 */
@ToString
@EqualsAndHashCode(callSuper = false)
public class SegmentSaveRequestVO {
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
     * 描述
     */
    private String remark;

    /**
     * 创建人
     */
    private String createBy;

    /**
     * 更新人
     */
    private String updateBy;

    /**
     * brandSegmentId is a boxed Integer and may be null. Nothing here validates it or any other
     * field; that is left to the code that consumes the request.
     */
    public Integer getBrandSegmentId() {
        return brandSegmentId;
    }

    public Integer getSegmentNo() {
        return segmentNo;
    }

    public String getSegmentName() {
        return segmentName;
    }

    public Integer getEffectScope() {
        return effectScope;
    }

    public String getRemark() {
        return remark;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    /**
     * Setters return this for chaining. Lombok's equals and hashCode compare all seven fields
     * declared in this class.
     */
    public SegmentSaveRequestVO setBrandSegmentId(Integer brandSegmentId) {
        this.brandSegmentId = brandSegmentId;
        return this;
    }

    public SegmentSaveRequestVO setSegmentNo(Integer segmentNo) {
        this.segmentNo = segmentNo;
        return this;
    }

    public SegmentSaveRequestVO setSegmentName(String segmentName) {
        this.segmentName = segmentName;
        return this;
    }

    public SegmentSaveRequestVO setEffectScope(Integer effectScope) {
        this.effectScope = effectScope;
        return this;
    }

    public SegmentSaveRequestVO setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    public SegmentSaveRequestVO setCreateBy(String createBy) {
        this.createBy = createBy;
        return this;
    }

    public SegmentSaveRequestVO setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
        return this;
    }
}
