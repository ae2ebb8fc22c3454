/*
 * Plain data object for one member segment record; Lombok generates its accessors, and its setters
 * return the object so calls can be chained.
 */
package cn.lorrevo.mmp.common.siebel.model.memberinfo.model;

import java.util.Date;

import javax.persistence.Transient;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class MemberInformationSegment {
    private String memberNumber;
    /**
     * Marked transient, so JPA persistence skips this field.
     */
    @Transient
    private String action;
    private String segmentNo;
    private String segmentName;
    private String segmentStartDate;
    private String segmentEndDate;
    private String segmentType;
    private String businessType;
    private String updateStatus;

    private Date createdDate;
    private Date lastModified;
}
