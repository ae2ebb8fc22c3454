/*
 * Holds one share of a point adjustment, as listed in PointAdjustReq.points, in a chainable Lombok
 * bean.
 */
package cn.lorrevo.mmp.common.siebel.model;

import cn.lorrevo.mmp.common.base.enums.MemberInfoEnum;
import cn.lorrevo.mmp.common.code_and_msg.CodeAndMsg;
import cn.lorrevo.mmp.common.validation.animations.EnumClass;
import cn.lorrevo.mmp.common.validation.animations.Number;
import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class PointsReq {
    /**
     * Not marked required, unlike the request-level flag; the point count below carries a minimum
     * of 0.
     */
    @EnumClass(enumClass = MemberInfoEnum.PointFlag.class, enumField = "type", codeAndMsg = CodeAndMsg.MEMBER_POINT_WRONG_NUM_OF_POINT)
    private String pointFlag;

    /**
     * 本次分摊积分
     */
    @Number(min = 0, codeAndMsg = CodeAndMsg.MEMBER_POINT_WRONG_NUM_OF_POINT)
    private String numOfPoint;
}
