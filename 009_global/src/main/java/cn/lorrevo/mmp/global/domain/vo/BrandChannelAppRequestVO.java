/*
 * Holds channel app name, code, app id, brand id, channel id and status, on top of whatever it
 * inherits from BaseQuery. None of these fields is required, and every accessor is a plain field
 * read or write with no conversion or defaulting.
 */
package cn.lorrevo.mmp.global.domain.vo;

import cn.lorrevo.mmp.global.domain.query.BaseQuery;

import javax.validation.constraints.Min;

public class BrandChannelAppRequestVO extends BaseQuery {


    /**
     * 应用名称
     */
    private String channelAppName;

    /**
     * 应用ID
     */
    @Min(value = 0,message = "应用ID不能小于0")
    private Integer channelAppId;

    /**
     * 应用编码
     */
    private String channelAppCode;

    /**
     * 品牌 ID
     */
    @Min(value = 0,message = "品牌ID不能小于0")
    private Integer brandId;

    /**
     * 渠道ID
     */
    @Min(value = 0,message = "渠道ID不能小于0")
    private Integer channelId;

    /**
     * 状态
     */
    private Integer status;


    public String getChannelAppName() {
        return channelAppName;
    }

    public void setChannelAppName(String channelAppName) {
        this.channelAppName = channelAppName;
    }

    public Integer getChannelAppId() {
        return channelAppId;
    }

    public void setChannelAppId(Integer channelAppId) {
        this.channelAppId = channelAppId;
    }

    public String getChannelAppCode() {
        return channelAppCode;
    }

    public void setChannelAppCode(String channelAppCode) {
        this.channelAppCode = channelAppCode;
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

    /**
     * Unlike the change-status request, which limits status to 0 or 1, any status value including
     * null is accepted here.
     */
    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

}
