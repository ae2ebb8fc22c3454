/*
 * Criteria for querying member coupon templates by template id, category id, channel and channel
 * app, on top of BaseQuery; Lombok adds chained accessors.
 */
package cn.lorrevo.mmp.brand.domain.query;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class CommMemberCouponTemplateQuery extends BaseQuery {
    /**
     * 优惠券模板配置id
     */
    private Long memberCouponTemplateId;

    /**
     * 优惠券分类id
     */
    private Long memberCouponCategoryId;

    /**
     * 渠道ID
     */
    private Integer channel_id;

    /**
     * 渠道APP ID
     */
    private Integer channel_app_id;
}
