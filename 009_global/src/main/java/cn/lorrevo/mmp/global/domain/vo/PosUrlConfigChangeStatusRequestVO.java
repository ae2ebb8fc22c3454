/*
 * Request body for switching one POS URL config's status; its Bean Validation constraints take
 * effect only when the object is validated, for example via @Valid.
 */
package cn.lorrevo.mmp.global.domain.vo;

import javax.validation.constraints.Max;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotNull;

/**
 * <p>
 * POS URL配置变更状态对象
 * </p>
 *
 */
public class PosUrlConfigChangeStatusRequestVO {

    @NotNull
    @Min(value = 1, message = "URL配置ID不正确")
    private Integer posUrlConfigId;

    @Min(value = 0, message = "状态参数不正确")
    @Max(value = 1, message = "状态参数不正确")
    private Integer status;

    /**
     * 更新者
     */
    @NotNull
    @Min(value = 1, message = "更新用户ID不正确")
    private Integer updateBy;

    public Integer getPosUrlConfigId() {
        return posUrlConfigId;
    }

    public void setPosUrlConfigId(Integer posUrlConfigId) {
        this.posUrlConfigId = posUrlConfigId;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(Integer updateBy) {
        this.updateBy = updateBy;
    }
}
