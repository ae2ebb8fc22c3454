/*
 * Carries a manual point update for one member card: brand, channel and app identifiers, an
 * optional order and store reference, and a list of Point entries, each holding a key, a value and
 * an UpdatePointFlag. Lombok generates accessors and both constructors, and its setters return the
 * object so calls can be chained.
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
 * @ClassName PointManualUpdateDTO
 * @Description 积分更新请求对象
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Accessors(chain = true)
public class PointManualUpdateDTO {
    /**
     * Brand, channel and app each appear twice, as a numeric id here and as a string code below,
     * and nothing in this class links or checks the two forms.
     */
    private Integer brandId;
    private Integer channelId;
    private Integer channelAppId;

    private String brandCode;
    private String channelCode;
    private String channelAppCode;
    private String memberCardNo;
    /**
     * 更新描述
     */
    private String comment;
    /**
     * 更新内容，可同时处理多种积分更新
     */
    private List<Point> points;
    /**
     * 订单号
     */
    private String orderNo;
    /**
     * 订单时间
     */
    private Date orderDate;

    /**
     * 会员下单的门店id
     */
    private Integer storeId;


    /**
     * @ClassName PointManualUpdateDTO.Point
     * @Description 单项积分更新
     */
    @Data
    @Accessors(chain = true)
    public static class Point {
        /**
         * Each Point is one separate change in the points list, so one request can update several
         * kinds of points at once.
         */
        private String pointKey;
        /**
         * 积分参数
         */
        private Integer pointValue;
        /**
         * 积分加减修改标识
         */
        private UpdatePointFlag pointFlagEnum;
    }
}
