/*
 * Request body for saving a channel app, with Bean Validation rules on most fields and plain
 * hand-written accessors. channelAppId allows 0, while brandId and channelId must be at least 1
 * whenever they are set. The two audit ids carry no rule at all.
 */
package cn.lorrevo.mmp.global.domain.vo;

import javax.validation.constraints.Min;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.Size;

public class BrandChannelAppSaveRequestVO {

    /**
     * 应用ID
     */
    @Min(value = 0,message = "应用ID不能小于0")
    private Integer channelAppId;

    /**
     * 品牌 ID
     */
    @Min(value = 1,message = "品牌ID必须大于0")
    private Integer brandId;

    /**
     * 渠道ID
     */
    @Min(value = 1,message = "渠道ID必须大于0")
    private Integer channelId;

    /**
     * 应用名称
     */
    @NotBlank(message = "应用名称不能为空")
    private String channelAppName;

    /**
     * 应用编码
     */
    @NotBlank(message = "应用编码不能为空")
    private String channelAppCode;

    /**
     * 备注
     */
    @Size(max = 250, message = "备注最多250个字符")
    private String remark;

    /**
     * 门店ID
     */
    @Min(value = 0,message = "门店ID不能小于0")
    private Integer storeNo;

    /**
     * Neither createBy nor updateBy is validated here, unlike updateBy in the change-status
     * request, which must be present and at least 1. Null, 0 or a negative value is accepted for
     * both.
     */
    private Integer createBy;

    private Integer updateBy;

    public Integer getChannelAppId() {
        return channelAppId;
    }

    public void setChannelAppId(Integer channelAppId) {
        this.channelAppId = channelAppId;
    }

    public Integer getBrandId() {
        return brandId;
    }

    public void setBrandId(Integer brandId) {
        this.brandId = brandId;
    }

    public Integer getChannelId() {
        return channelId;
    }

    public void setChannelId(Integer channelId) {
        this.channelId = channelId;
    }

    public String getChannelAppName() {
        return channelAppName;
    }

    public void setChannelAppName(String channelAppName) {
        this.channelAppName = channelAppName;
    }

    public String getChannelAppCode() {
        return channelAppCode;
    }

    public void setChannelAppCode(String channelAppCode) {
        this.channelAppCode = channelAppCode;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * storeNo only has to be non-negative when present, so 0 passes and -1 fails.
     */
    public Integer getStoreNo() {
        return storeNo;
    }

    public void setStoreNo(Integer storeNo) {
        this.storeNo = storeNo;
    }

    public Integer getCreateBy() {
        return createBy;
    }

    public void setCreateBy(Integer createBy) {
        this.createBy = createBy;
    }

    public Integer getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(Integer updateBy) {
        this.updateBy = updateBy;
    }

}
