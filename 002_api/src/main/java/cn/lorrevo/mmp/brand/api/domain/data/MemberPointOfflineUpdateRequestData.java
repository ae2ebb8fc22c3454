/*
 * Holds an offline point-change request, as Lombok-generated accessors over private fields. It
 * carries card numbers, store, channel, POS and transaction identifiers, and a list of point
 * entries. Chained setters return the object itself, so a request can be built in one expression.
 * The custom validators check only orderDate and the points list here, and orderDate is matched
 * against yyyy/MM/dd but not marked required. Neither card number is checked, and each violation
 * reports OPERATE_POINT_ONLINE_PARAM_WRONG with a field-named message.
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

@ToString
@FieldDefaults(level = AccessLevel.PRIVATE)
@Getter
@Setter
@Accessors(chain = true)
@EqualsAndHashCode
public class MemberPointOfflineUpdateRequestData {
    /**
     * 动态卡号
     */
    String dynamicCardNo;
    /**
     * 会员卡号
     */
    String memberCardNo;
    /**
     * 备注
     */
    String comment;
    /**
     * 交易时间
     */
    @Date(pattern = "yyyy/MM/dd", message = "orderDate格式异常",
            responseCode = ResponseCode.OPERATE_POINT_ONLINE_PARAM_WRONG)
    String orderDate;
    /**
     * 当前商铺
     */
    Integer storeId;
    /**
     * 渠道
     */
    String txnChannel;
    /**
     * posId
     */
    String posId;
    /**
     * 流水号
     */
    String transId;

    @Size(min = 1, max = 100, message = "points格式异常",
            responseCode = ResponseCode.OPERATE_POINT_ONLINE_PARAM_WRONG)
    List<@Valid Point> points;

    /**
     * Holds one point change. pointKey must not be blank, and pointValue is a string checked as a
     * number with minimum 0. pointFlag must be exactly "add" or "reduce", for example "5" with
     * "reduce".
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
