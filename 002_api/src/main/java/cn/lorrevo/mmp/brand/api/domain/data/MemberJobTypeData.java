/*
 * Holds a member's job status and job value, each tagged with a validation rule that names its own
 * response code.
 */
package cn.lorrevo.mmp.brand.api.domain.data;

import cn.lorrevo.mmp.brand.api.constant.ResponseCode;
import cn.lorrevo.mmp.brand.api.validate.MemberInfoByPattern;
import cn.lorrevo.mmp.brand.api.validate.StringEnum;
import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class MemberJobTypeData {

    /**
     * The rule lists only Y and N as allowed values.
     */
    @StringEnum(enums = {"Y", "N"}, responseCode = ResponseCode.JOB_TYPE_JOBSTATUS_WRONG)
    private String jobStatus;

    @MemberInfoByPattern(pattern = "jobValue", responseCode = ResponseCode.JOB_TYPE_JOBVALUE_WRONG)
    private String jobValue;
}
