/*
 * Carries one points update for a member card: the brand, channel and channel app, each by ID and
 * code, optional order and store details, and a list of point entries. Lombok generates accessors,
 * equals/hashCode/toString and both constructors, and `@Accessors(chain = true)` makes each setter
 * return this, so an instance can be built as one chained expression.
 */
package cn.lorrevo.mmp.brand.api.domain.dto;

import cn.lorrevo.mmp.brand.api.common.UpdatePointFlag;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

import java.util.Date;
import java.util.List;

/**
 * 基础数据 - 积分更新
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Accessors(chain = true)
public class PointOnlineUpdateDTO {

    /**
     * A point entry has only a no-args constructor, so it is built by chaining its setters, for
     * example `new Point().setPointKey(k).setPointValue(10)`.
     */
    @Data
    @NoArgsConstructor
    @Accessors(chain = true)
    public static class Point {
        private String pointKey;
        /**
         * This is an `Integer`, not an `int`, so an entry whose value was never set holds null
         * rather than zero.
         */
        private Integer pointValue;
        /**
         * The flag is held twice, as text here and as an `UpdatePointFlag` below; they are
         * separate fields, and setting one leaves the other unchanged.
         */
        private String pointFlag;
        private UpdatePointFlag pointFlagEnum;
    }

    /**
     * 品牌ID
     */
    private Integer brandId;

    /**
     * 渠道ID
     */
    private Integer channelId;

    /**
     * 渠道应用ID
     */
    private Integer channelAppId;

    /**
     * 品牌Code
     */
    private String brandCode;

    /**
     * 渠道Code
     */
    private String channelCode;

    /**
     * 渠道应用Code
     */
    private String channelAppCode;

    /**
     * 会员卡号
     */
    private String memberCardNo;

    /**
     * 相关备注
     */
    private String comment;

    /**
     * 单品名称
     */
    private String productName;

    /**
     * 门店ID
     */
    private Integer storeId;

    /**
     * 订单号
     */
    private String orderNo;

    /**
     * 订单日期
     */
    private Date orderDate;

    /**
     * 积分
     */
    private List<Point> points;
}
