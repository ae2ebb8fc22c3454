/*
 * Request describing a member segment operation, whose annotations validate the member number,
 * action and business type, each reporting MEMBER_INFO_OPERATION_PARAMS_WRONG on failure; Lombok
 * generates chainable setters.
 */
package cn.lorrevo.mmp.common.siebel.model.memberinfo.req;

import cn.lorrevo.mmp.common.base.domain.entity.ConfigSegment;
import cn.lorrevo.mmp.common.code_and_msg.CodeAndMsg;
import cn.lorrevo.mmp.common.validation.animations.LongNumber;
import cn.lorrevo.mmp.common.validation.animations.NotBlank;
import cn.lorrevo.mmp.common.validation.animations.StringEnum;
import lombok.Data;
import lombok.experimental.Accessors;

@Accessors(chain = true)
@Data
public class MemberSegmentReq {

    /**
     * Must read as a long number with a minimum of 1, so "0" is rejected.
     */
    @LongNumber(codeAndMsg = CodeAndMsg.MEMBER_INFO_OPERATION_PARAMS_WRONG, min = 1L)
    private String memberNumber;
    /**
     * Required, and only "CREATE" or "UPDATE" pass.
     */
    @StringEnum(codeAndMsg = CodeAndMsg.MEMBER_INFO_OPERATION_PARAMS_WRONG, required = true, enums = {"CREATE", "UPDATE"})
    private String action;
    @NotBlank(codeAndMsg = CodeAndMsg.MEMBER_INFO_OPERATION_PARAMS_WRONG)
    private String businessType;
    private String segmentName;
    private String segmentStartDate;
    private String segmentEndDate;


    private ConfigSegment memberConfigSegment;

}
