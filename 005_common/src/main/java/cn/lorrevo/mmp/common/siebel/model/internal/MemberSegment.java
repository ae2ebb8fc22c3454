/*
 * Carries a member segment's number, name, type and business type, with start and end dates kept
 * as unparsed strings.
 */
package cn.lorrevo.mmp.common.siebel.model.internal;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class MemberSegment {

    private String segmentNo;

    private String segmentName;

    private String segmentStartDate;

    private String segmentEndDate;
    
    private String segmentType;
    
    private String businessType;

}
