/*
 * Channel filter with Long brand and channel ids, each rejected by validation only when negative.
 * Lombok supplies chained setters that return this.
 */
package cn.lorrevo.mmp.global.domain.vo;

import cn.lorrevo.mmp.global.domain.query.BaseQuery;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import javax.validation.constraints.Min;

/**
 * callSuper = false makes equals and hashCode compare only these four fields and ignore any state
 * inherited from BaseQuery.
 */
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@Data
public class BrandChannelRequestVO extends BaseQuery {

    @Min(value = 0,message = "品牌ID不能小于0")
    private Long brandId;

    @Min(value = 0,message = "渠道ID不能小于0")
    private Long channelId;

    private String channelName;

    private String channelCode;

}
