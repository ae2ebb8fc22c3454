/*
 * Request body for updating a member's point check, carrying the card number, order details and a
 * list of point entries. Every validated field, nested ones included, names
 * OPERATE_POINT_CHECK_PARAM_WRONG as its response code and differs only by message. The @Valid on
 * the list's element type cascades validation into each Point. Lombok's chained accessors make
 * setters return the instance, so a request can be built in one expression.
 */
package cn.lorrevo.mmp.brand.api.domain.data;

import cn.lorrevo.mmp.brand.api.constant.ResponseCode;
import cn.lorrevo.mmp.brand.api.validate.Date;
import cn.lorrevo.mmp.brand.api.validate.NotBlank;
import cn.lorrevo.mmp.brand.api.validate.Size;
import cn.lorrevo.mmp.brand.api.validate.StringEnum;
import lombok.Data;
import lombok.experimental.Accessors;

import java.util.List;

import javax.validation.Valid;

@Data
@Accessors(chain = true)
public class MemberPointCheckUpdateRequestData {

    @NotBlank(responseCode = ResponseCode.OPERATE_POINT_CHECK_PARAM_WRONG, message = "memberCardNo格式异常")
    private String memberCardNo;

    private String comment;

    @Date(pattern = "yyyy/MM/dd", responseCode = ResponseCode.OPERATE_POINT_CHECK_PARAM_WRONG, message = "orderDate格式异常")
    private String orderDate;

    private Integer storeId;

    private String txnChannel;

    private String posId;

    private String transId;

    /**
     * Defaults to "0" when the field is not supplied, which is one of the two listed values.
     */
    @StringEnum(enums = {"1", "0"}, responseCode = ResponseCode.OPERATE_POINT_CHECK_PARAM_WRONG, message = "isMissingOrder格式异常")
    private String isMissingOrder = "0";

    /**
     * Bounds the list to between 1 and 100 entries.
     */
    @Size(min = 1, max = 100, responseCode = ResponseCode.OPERATE_POINT_CHECK_PARAM_WRONG, message = "points格式异常")
    private List<@Valid Point> points;

    @Data
    @Accessors(chain = true)
    public static class Point {

        @NotBlank(responseCode = ResponseCode.OPERATE_POINT_CHECK_PARAM_WRONG, message = "pointKey格式异常")
        private String pointKey;

        /**
         * The value is kept as a String, and the rule sets its minimum to 0.
         */
        @cn.lorrevo.mmp.brand.api.validate.Number(min = 0, responseCode = ResponseCode.OPERATE_POINT_CHECK_PARAM_WRONG, message = "pointValue格式异常")
        private String pointValue;

        /**
         * Among the StringEnum rules here, only this one sets required to true.
         */
        @StringEnum(enums = {"add", "reduce", "bonus"}, required = true, responseCode = ResponseCode.OPERATE_POINT_CHECK_PARAM_WRONG, message = "pointFlag格式异常")
        private String pointFlag;
    }
}
