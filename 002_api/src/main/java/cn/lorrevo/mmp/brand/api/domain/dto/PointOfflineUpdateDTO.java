/*
 * Carries one offline points change for a member: brand, channel and app identifiers, order and
 * transaction context, and a list of point entries; Lombok generates the accessors, equals,
 * hashCode, toString and both constructors.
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
 * Chained setters return this, so calls like setBrandId(1).setStoreId(2) work on one object.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@Accessors(chain = true)
public class PointOfflineUpdateDTO {
    /**
     * 品牌id
     */
    private Integer brandId;
    /**
     * 渠道id
     */
    private Integer channelId;
    /**
     * 渠道应用id
     */
    private Integer channelAppId;
    /**
     * 品牌code
     */
    private String brandCode;
    /**
     * 渠道code
     */
    private String channelCode;
    /**
     * 渠道应用code
     */
    private String channelAppCode;

    private String memberCardNo;
    /**
     * 变更原因
     */
    private String comment;

    /**
     * 订单日期
     */
    private Date orderDate;

    /**
     * 门店id
     */
    private Integer storeId;

    /**
     * 交易渠道
     */
    private String txnChannel;

    /**
     * Pos ID
     */
    private Integer posId;

    /**
     * 交易流水号
     */
    private String transId;

    /**
     * 关联订单号
     */
    private String orderNo;

    /**
     * Each entry pairs a point key with its value and flag.
     */
    private List<Point> points;

    @Data
    @Accessors(chain = true)
    public static class Point {

        private String pointKey;

        private Integer pointValue;

        private String pointFlag;

        /**
         * Kept beside the string pointFlag; the class derives neither from the other, so callers
         * set each one they need.
         */
        private UpdatePointFlag pointFlagEnum;
    }



}
