/*
 * Holds an online point-change request tied to an order, using the same Lombok pattern of private
 * fields and chained getters and setters. Validators require a non-blank memberCardNo and orderNo.
 * They also require orderDate, checked against a month-first MM/dd/yyyy pattern. storeId,
 * productName and comment carry no checks. Each violation reports OPERATE_POINT_ONLINE_PARAM_WRONG
 * with a message naming the field.
 */
package cn.lorrevo.mmp.brand.api.domain.data;

import cn.lorrevo.mmp.brand.api.constant.ResponseCode;
import cn.lorrevo.mmp.brand.api.validate.Date;
import cn.lorrevo.mmp.brand.api.validate.NotBlank;
import cn.lorrevo.mmp.brand.api.validate.Number;
import cn.lorrevo.mmp.brand.api.validate.Size;
import cn.lorrevo.mmp.brand.api.validate.StringEnum;
import lombok.AccessLevel;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;
import lombok.experimental.FieldDefaults;

import java.util.List;

import javax.validation.Valid;

/**
 * Differs from the offline request in its checks: the card and order numbers must be present, and
 * the date pattern puts the month first and the year last, with required set to true.
 */
@ToString
@FieldDefaults(level = AccessLevel.PRIVATE)
@Getter
@Setter
@Accessors(chain = true)
@EqualsAndHashCode
public class MemberPointOnlineUpdateRequestData {
    /**
     * 会员卡号
     */
    @NotBlank(message = "memberCardNo格式异常",
            responseCode = ResponseCode.OPERATE_POINT_ONLINE_PARAM_WRONG)
    String memberCardNo;
    /**
     * 当前商铺
     */
    Integer storeId;
    /**
     * 商品名称
     */
    String productName;
    /**
     * 备注
     */
    String comment;
    /**
     * 订单号
     */
    @NotBlank(message = "orderNo格式异常",
            responseCode = ResponseCode.OPERATE_POINT_ONLINE_PARAM_WRONG)
    String orderNo;
    /**
     * 交易时间
     */
    @Date(message = "orderDate格式异常", pattern = "MM/dd/yyyy", required = true,
            responseCode = ResponseCode.OPERATE_POINT_ONLINE_PARAM_WRONG)
    String orderDate;

    @Size(min = 1, max = 100, message = "points格式异常",
            responseCode = ResponseCode.OPERATE_POINT_ONLINE_PARAM_WRONG)
    List<@Valid Point> points;

    /**
     * Holds one point change. pointValue stays a string but is checked as a number no smaller than
     * 0. pointFlag is required and limited to "add" or "reduce", so "10" with "add" passes.
     */
    @ToString
    @FieldDefaults(level = AccessLevel.PRIVATE)
    @Getter
    @Setter
    @Accessors(chain = true)
    @EqualsAndHashCode
    public static class Point {
        /**
         * 积分BizKey
         */
        @NotBlank(message = "pointKey格式异常",
                responseCode = ResponseCode.OPERATE_POINT_ONLINE_PARAM_WRONG)
        String pointKey;
        /**
         * 积分原值
         */
        @Number(min = 0, message = "pointValue格式异常",
                responseCode = ResponseCode.OPERATE_POINT_ONLINE_PARAM_WRONG)
        String pointValue;
        /**
         * 积分变化标示
         */
        @StringEnum(enums = {"add", "reduce"}, required = true, message = "pointFlag格式异常",
                responseCode = ResponseCode.OPERATE_POINT_ONLINE_PARAM_WRONG)
        String pointFlag;
    }
}
