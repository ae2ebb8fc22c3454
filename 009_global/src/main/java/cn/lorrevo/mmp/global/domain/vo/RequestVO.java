/*
 * Request envelope that pairs brand, channel and channel-app identifiers with a generic payload.
 */
package cn.lorrevo.mmp.global.domain.vo;

import javax.validation.Valid;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class RequestVO<T> {
    private Integer brandId;
    private Integer channelId;
    private  Integer channelAppId;
    private String brandCode;
    private String channelCode;
    private String channelAppCode;


    /**
     * Cascades bean validation into the payload.
     */
    @Valid
    T data;
}
