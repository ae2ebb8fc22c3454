/*
 * Carries member data, with checks that depend on the validation group: create requires name,
 * type, status and remark, while update, delete and query require only the id.
 */
package cn.lorrevo.mmp.brand.api.domain.dto;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.pcgroup.framework.core.validation.IntEnum;
import com.pcgroup.framework.core.validation.ValidationGroup;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

import java.util.Date;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

/**
 * @Description: 会员DTO
 */
@Accessors(chain= true)
@Getter
@Setter
public class MemberDTO {

    @NotNull(groups = {ValidationGroup.Update.class, ValidationGroup.Delete.class, ValidationGroup.Query.class})
    private Long memberId;

    @NotBlank(groups = ValidationGroup.Create.class)
    private String memberName; // 会员名称

    /**
     * Besides being required on create, the type must be 1, 2 or 3.
     */
    @NotNull(groups = ValidationGroup.Create.class)
    @IntEnum(enums = {1, 2, 3})
    private Integer memberType; // 会员类型

    @NotNull(groups = ValidationGroup.Create.class)
    private Integer status; // 状态

    @NotBlank(groups = ValidationGroup.Create.class)
    private String remark; // 备注

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone="GMT+8")
    private Date createTime;

    /**
     * Both accessors copy the Date, so a caller changing its own object never alters this field;
     * null passes through unchanged.
     */
    public Date getCreateTime() {
        return createTime==null ? null : (Date) createTime.clone();
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime==null ? null : (Date) createTime.clone();
    }
}
