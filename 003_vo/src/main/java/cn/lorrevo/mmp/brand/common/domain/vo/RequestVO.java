/*
 * Carries a request's brand, channel and channel-app identifiers, each as a numeric id and a
 * string code, together with a generic payload. Getters return the fields as stored, so any
 * identifier never set reads as null. Setters return the same instance, so a request can be built
 * in one chain.
 */
package cn.lorrevo.mmp.brand.common.domain.vo;

import javax.validation.Valid;

/**
 * @description 通用请求,泛型用于接受请求中的参数
 **/
public class RequestVO<T> {
    private Integer brandId;
    private Integer channelId;
    private Integer channelAppId;
    private String brandCode;
    private String channelCode;
    private String channelAppCode;

    @Valid
    T data;

    public Integer getBrandId() {
        return brandId;
    }

    public Integer getChannelId() {
        return channelId;
    }

    public Integer getChannelAppId() {
        return channelAppId;
    }

    public String getBrandCode() {
        return brandCode;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public String getChannelAppCode() {
        return channelAppCode;
    }

    public T getData() {
        return data;
    }

    /**
     * Each setter returns this, so calls chain, e.g. new RequestVO<X>().setBrandId(1).setData(x).
     */
    public RequestVO<T> setBrandId(Integer brandId) {
        this.brandId = brandId;
        return this;
    }

    public RequestVO<T> setChannelId(Integer channelId) {
        this.channelId = channelId;
        return this;
    }

    public RequestVO<T> setChannelAppId(Integer channelAppId) {
        this.channelAppId = channelAppId;
        return this;
    }

    public RequestVO<T> setBrandCode(String brandCode) {
        this.brandCode = brandCode;
        return this;
    }

    public RequestVO<T> setChannelCode(String channelCode) {
        this.channelCode = channelCode;
        return this;
    }

    public RequestVO<T> setChannelAppCode(String channelAppCode) {
        this.channelAppCode = channelAppCode;
        return this;
    }

    public RequestVO<T> setData(T data) {
        this.data = data;
        return this;
    }
}
