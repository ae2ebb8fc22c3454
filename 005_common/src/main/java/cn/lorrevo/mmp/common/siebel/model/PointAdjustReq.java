/*
 * Carries a request to adjust a member's points as a Lombok bean: @Data generates getters,
 * setters, equals, hashCode and toString, and @Accessors(chain = true) makes each setter return
 * the object so calls can be chained. Each validation annotation names a CodeAndMsg entry for the
 * error it reports when the check fails. Request-wide fields sit beside a points list of PointsReq
 * shares, each with its own flag and point count.
 */
package cn.lorrevo.mmp.common.siebel.model;

import cn.lorrevo.mmp.common.base.enums.MemberInfoEnum;
import cn.lorrevo.mmp.common.code_and_msg.CodeAndMsg;
import cn.lorrevo.mmp.common.validation.animations.Date;
import cn.lorrevo.mmp.common.validation.animations.EnumClass;
import cn.lorrevo.mmp.common.validation.animations.LongNumber;
import cn.lorrevo.mmp.common.validation.animations.Number;
import cn.lorrevo.mmp.common.validation.animations.Size;
import lombok.Data;
import lombok.experimental.Accessors;

import java.util.List;

@Data
@Accessors(chain = true)
public class PointAdjustReq {
    /**
     * Bounded below by 1, so a zero or negative member number is reported with the member-number
     * error code.
     */
    @LongNumber(min = 1L, codeAndMsg = CodeAndMsg.MEMBER_POINT_WRONG_MEMBER_NUMBER_INFO)
    private Long memberNumber;

    private String productName;

    /**
     * Marked required = false, so unlike posID and transID it may be left out; a value that is
     * given still faces the numeric check.
     */
    @Number(required = false, codeAndMsg = CodeAndMsg.MEMBER_POINT_WRONG_POST_ID)
    private String storeId;

    /**
     * POS_ID
     */
    @Number(codeAndMsg = CodeAndMsg.MEMBER_POINT_WRONG_POST_ID)
    private String posID;

    /**
     * POS_TR_NO
     */
    @Number(codeAndMsg = CodeAndMsg.MEMBER_POINT_WRONG_TRANS_ID)
    private String transID;

    /**
     * 指定需要抵扣积分的业务日期
     */
    @Date(pattern = "yyyy-MM-dd HH:mm:ss", required = true, codeAndMsg = CodeAndMsg.MEMBER_POINT_WRONG_BUSINESS_DATE)
    private String businessDate;

    /**
     * 抵扣的积分数量
     */
    private String numOfPoint;

    /**
     * 交易渠道
     */
    private String txnChannel;

    /**
     * 注释
     */
    private String comments;

    /**
     * 积分调整类型码
     */
    @EnumClass(required = true, enumClass = MemberInfoEnum.PointAdjustType.class, enumField = "code", codeAndMsg = CodeAndMsg.MEMBER_POINT_WRONG_TYPE_CODE_INFO)
    private String typeCode;

    /**
     * 积分调整子类型码
     */
    @EnumClass(required = true, enumClass = MemberInfoEnum.PointAdjustType.class, enumField = "subTypeCode", codeAndMsg = CodeAndMsg.MEMBER_POINT_WRONG_TYPE_CODE_INFO)
    private String subTypeCode;

    /**
     * Business Key into History List.
     */
    private String businessKey;

    /**
     * 积分记录ID。积分退回时，需要传的数据。
     */
    private String pointRecordId;

    /**
     * 接入系统（品牌）ID。
     */
    private String appId;

    /**
     * 员工标识码。
     */
    private String employeeFlag;

    /**
     * Required here and matched against the type field of MemberInfoEnum.PointFlag; the pointFlag
     * on each PointsReq uses the same enum but is not marked required.
     */
    @EnumClass(required = true, enumClass = MemberInfoEnum.PointFlag.class, enumField = "type", codeAndMsg = CodeAndMsg.MEMBER_POINT_WRONG_NUM_OF_POINT)
    private String pointFlag;

    /**
     * With min = 1, an empty list is rejected with the num-of-point error code.
     */
    @Size(codeAndMsg = CodeAndMsg.MEMBER_POINT_WRONG_NUM_OF_POINT, min = 1)
    private List<PointsReq> points;

    private String[] pointRecordIds;
}
