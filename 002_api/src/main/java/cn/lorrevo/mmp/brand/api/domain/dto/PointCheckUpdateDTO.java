package cn.lorrevo.mmp.brand.api.domain.dto;

import cn.lorrevo.mmp.brand.api.common.UpdatePointFlag;
import cn.lorrevo.mmp.brand.api.constant.PointOrderStatus;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

import java.util.Date;
import java.util.List;

/**
 * Request body for one point update; Lombok supplies getters, setters, equals/hashCode and both
 * constructors, and chained setters return this, so calls can be strung together.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Accessors(chain = true)
public class PointCheckUpdateDTO {

    /**
     * Identifies the brand, alternatively to brandCode
     */
    private Integer brandId;

    /**
     * Identifies the channel, alternatively to channelCode
     */
    private Integer channelId;

    /**
     * Identifies the channel app, alternatively to channelAppCode
     */
    private Integer channelAppId;

    private String brandCode;

    private String channelCode;

    private String channelAppCode;

    /**
     * Member Card Number
     */
    private String memberCardNo;

    /**
     * The order comment
     */
    private String comment;

    private Date orderDate;

    private Integer storeId;

    /**
     * The channel the transaction comes from
     */
    private String txnChannel;

    private Integer posId;

    private String transId;

    /**
     * The OrderNo of the transaction
     */
    private String orderNo;

    private Boolean isMissingOrder;

    /**
     * Status of the point order, held as the PointOrderStatus enum rather than a raw code.
     */
    private PointOrderStatus pointOrderStatus;

    /**
     * One group of points updated by one request
     */
    private List<Point> points;


    @Data
    @Accessors(chain = true)
    public static class Point {
        /**
         * The type of points to be updated
         */
        private String pointKey;

        /**
         * The point value; whether it is consumed or added is given by [pointFlagEnum]
         */
        private Integer pointValue;

        /**
         * Flags whether [pointValue] is consumed or added
         */
        private UpdatePointFlag pointFlagEnum;

        /**
         * Explicit no-argument constructor, kept so frameworks that instantiate by reflection can
         * create a Point before setting fields.
         */
        public Point() {

        }
    }

}
