/*
 * Carries a member's id, name, type, status, remark and creation time, and its validation groups
 * decide which fields must be set: memberId for update, delete and query, and name, type and
 * status for create. Every setter except setCreateTime returns the same instance so calls can be
 * chained.
 */
package cn.lorrevo.mmp.brand.api.domain.vo;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.pcgroup.framework.core.validation.IntEnum;
import com.pcgroup.framework.core.validation.ValidationGroup;

import java.util.Date;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

public class MemberVO {
    @NotNull(groups = {ValidationGroup.Update.class, ValidationGroup.Delete.class, ValidationGroup.Query.class})
    private Long memberId;

    @NotBlank(groups = ValidationGroup.Create.class)
    private String memberName;

    /**
     * Required on create; the IntEnum constraint lists 1, 2 and 3 as its allowed values.
     */
    @NotNull(groups = ValidationGroup.Create.class)
    @IntEnum(enums = {1, 2, 3})
    private Integer memberType;

    @NotNull(groups = ValidationGroup.Create.class)
    private Integer status;

    private String remark;

    /** 创建时间 */
    @JsonFormat(pattern="yyyy-MM-dd HH:mm:ss", timezone="GMT+8")
    private Date createTime;
    public Date getCreateTime() {
        // Hands out a copy, or null when unset, so changing the returned Date leaves this object
        // unchanged.
        return createTime == null ? null : (Date) createTime.clone();
    }
    public void setCreateTime(Date createTime) {
        // Stores a copy, so later changes to the caller's Date do not reach this object; null
        // clears the field.
        this.createTime = createTime == null ? null : (Date) createTime.clone();
    }

    public Long getMemberId() {
        return memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public Integer getMemberType() {
        return memberType;
    }

    public Integer getStatus() {
        return status;
    }

    public String getRemark() {
        return remark;
    }

    public MemberVO setMemberId(Long memberId) {
        this.memberId = memberId;
        return this;
    }

    public MemberVO setMemberName(String memberName) {
        this.memberName = memberName;
        return this;
    }

    public MemberVO setMemberType(Integer memberType) {
        this.memberType = memberType;
        return this;
    }

    public MemberVO setStatus(Integer status) {
        this.status = status;
        return this;
    }

    public MemberVO setRemark(String remark) {
        this.remark = remark;
        return this;
    }
}
