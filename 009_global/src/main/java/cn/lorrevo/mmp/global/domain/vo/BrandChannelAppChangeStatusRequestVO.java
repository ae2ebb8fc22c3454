/*
 * Request body for switching a channel app's status. The accessors are plain hand-written reads
 * and writes. The Bean Validation constraints are checked only when a validator runs on an
 * instance.
 */
package cn.lorrevo.mmp.global.domain.vo;

import javax.validation.constraints.Max;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotNull;

public class BrandChannelAppChangeStatusRequestVO {

    @NotNull
    @Min(value = 1, message = "应用ID必须大于0")
    private Integer channelAppId;
    @Min(value = 0,message = "状态不正确")
    @Max(value = 1,message = "状态不正确")
    private Integer status;

    /**
     * Same rule as channelAppId: updateBy must be present and at least 1.
     */
    @NotNull
    @Min(value = 1, message = "更新用户ID不正确")
    private Integer updateBy;

    public Integer getChannelAppId() {
        return channelAppId;
    }

    public void setChannelAppId(Integer channelAppId) {
        this.channelAppId = channelAppId;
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
