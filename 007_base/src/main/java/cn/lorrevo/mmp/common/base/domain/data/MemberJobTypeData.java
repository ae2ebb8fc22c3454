/*
 * Holds a member's job status and job value, each tagged with a custom validation annotation and
 * its own error code; Lombok generates chained accessors.
 */
package cn.lorrevo.mmp.common.base.domain.data;

import cn.lorrevo.mmp.common.code_and_msg.CodeAndMsg;
import cn.lorrevo.mmp.common.validation.animations.MemberInfoByPattern;
import cn.lorrevo.mmp.common.validation.animations.StringEnum;
import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class MemberJobTypeData {
    /**
     * Tagged with the allowed values Y and N, so any other text maps to JOB_TYPE_JOBSTATUS_WRONG.
     */
    @StringEnum(enums = {"Y", "N"}, codeAndMsg = CodeAndMsg.JOB_TYPE_JOBSTATUS_WRONG)
    private String jobStatus;
    @MemberInfoByPattern(pattern = "jobValue", codeAndMsg = CodeAndMsg.JOB_TYPE_JOBVALUE_WRONG)
    private String jobValue;
}
