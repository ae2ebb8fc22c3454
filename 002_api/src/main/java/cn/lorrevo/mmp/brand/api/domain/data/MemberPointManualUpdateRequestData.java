/*
 * Holds a request to adjust a member's points by hand: the card, a serial number, an optional
 * comment and a list of point items, each naming a key, a value and an add or reduce flag. The
 * project's own validation annotations declare the rules, and each one pairs its rule with
 * ResponseCode.OPERATE_POINT_MANUAL_PARAM_WRONG and a message naming the failing field.
 */
package cn.lorrevo.mmp.brand.api.domain.data;

import cn.lorrevo.mmp.brand.api.constant.ResponseCode;
import cn.lorrevo.mmp.brand.api.validate.NotBlank;
import cn.lorrevo.mmp.brand.api.validate.Size;
import cn.lorrevo.mmp.brand.api.validate.StringEnum;
import lombok.Data;
import lombok.experimental.Accessors;

import java.util.List;

import javax.validation.Valid;

@Data
@Accessors(chain = true)
public class MemberPointManualUpdateRequestData {

    /**
     * 会员卡号
     */
    @NotBlank(responseCode = ResponseCode.OPERATE_POINT_MANUAL_PARAM_WRONG,message = "memberCardNo格式异常")
    private String memberCardNo;

    /**
     * 流水号
     */
    @NotBlank(responseCode = ResponseCode.OPERATE_POINT_MANUAL_PARAM_WRONG,message = "serialNo格式异常")
    private String serialNo;

    /**
     * 操作备注
     */
    private String comment;

    /**
     * 变更积分项
     */
    @Size(min = 1,max = 100,responseCode = ResponseCode.OPERATE_POINT_MANUAL_PARAM_WRONG,message = "points格式异常")
    private List<@Valid Point> points;

    /**
     * pointValue is kept as a String, so its numeric check declares a minimum of 0. The direction
     * of the change comes from pointFlag, which is required and limited to add or reduce.
     */
    @Data
    @Accessors(chain = true)
    public static class Point {
        /**
         * 积分项key
         */
        @NotBlank(responseCode = ResponseCode.OPERATE_POINT_MANUAL_PARAM_WRONG,message = "pointKey格式异常")
        private String pointKey;

        /**
         * 积分项value
         */
        @cn.lorrevo.mmp.brand.api.validate.Number(min = 0,responseCode = ResponseCode.OPERATE_POINT_MANUAL_PARAM_WRONG,message = "pointValue格式异常")
        private String pointValue;

        /**
         * 积分项操作类型 add增加 reduce扣回
         */
        @StringEnum(enums = {"add","reduce"},required = true,
                responseCode = ResponseCode.OPERATE_POINT_MANUAL_PARAM_WRONG,message = "pointFlag格式异常")
        private String pointFlag;

    }
}
