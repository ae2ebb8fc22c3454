/*
 * Defines two fixed id triples, one marking offline data and one marking system data, each read
 * through getters for brand, channel and channel-app id.
 */
package cn.lorrevo.mmp.common.constant;

/**
 * BrandChannelAppConstant
 *              线下常量 ： 品牌id ：10000000 渠道id：20000000 渠道应用id 30000000
 *              系统   ： 品牌id ：10000001 渠道id：20000001 渠道应用id 30000001
 *
 */

public enum  BrandChannelAppConstant {
    //线下常量
    OFFLINE(10000000,20000000,30000000),
    SYSTEM(10000001,20000001,30000001);

    /**
     * The three ids are set only by the constructor and have no setters, so each constant's triple
     * never changes at runtime.
     */
    private Integer brandId;

    private Integer channelId;

    private Integer channelAppId;

    BrandChannelAppConstant(Integer brandId, Integer channelId, Integer channelAppId) {
        this.brandId = brandId;
        this.channelId = channelId;
        this.channelAppId = channelAppId;
    }

    public Integer getBrandId() {
        return brandId;
    }

    public Integer getChannelId() {
        return channelId;
    }

    public Integer getChannelAppId() {
        return channelAppId;
    }
}
