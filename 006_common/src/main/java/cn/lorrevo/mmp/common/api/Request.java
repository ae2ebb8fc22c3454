/*
 * Envelope for incoming calls: brand, channel and app ids plus a payload whose own constraints are
 * validated through @Valid.
 */
package cn.lorrevo.mmp.common.api;

import javax.validation.Valid;

import lombok.Data;

/**
 * 通用请求, 泛型用于接受请求中的参数
 */
@Data
public class Request<T> {

    private Integer brandId;

    private Integer channelId;

    private Integer appId;

    @Valid
    private T data;
}
