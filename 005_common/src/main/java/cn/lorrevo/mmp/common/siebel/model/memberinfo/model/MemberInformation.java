/*
 * Carries one member's profile, points, tier and sync timestamps as a plain data object, with
 * related segments, accounts and extra details attached.
 */
package cn.lorrevo.mmp.common.siebel.model.memberinfo.model;

import java.util.Date;
import java.util.List;

import javax.persistence.Transient;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Lombok adds accessors, equals, hashCode and toString; chained setters return this, so
 * setMid(a).setWuid(b) works.
 */
@Data
@Accessors(chain = true)
public class MemberInformation {

    private String mid;
    private String wuid;
    private String memberNumber;
    private String cardStatus;
    private String memberStatus;
    private String memberSubStatus;
    private String mobileNo;
    private String tierName;
    private String contactFirstName;
    private String contactLastName;
    private String personalTitle;
    private String gender;

    /**
     * Date-like values here are plain strings, so nothing parses or checks their format.
     */
    private String email;
    private String birthday;
    private String registerDate;
    private String joinDate;

    /**
     * Boxed Long lets points stay null when absent instead of zero.
     */
    private Long pointValue;
    private String employeeFlag;
    private Long employeePointValue;
    private String tierAccepted;
    private String tierAcceptedDate;
    private String tierStartDate;
    private String tierEndDate;
    private String qualPeriodEndDate;
    private String memberClass;
    private String vipPlusEndDate;
    private String description;
    private String others;

    private String updateStatus;
    private Date createdDate;
    private Date lastModified;
    private Date syncUpdateTime;
    private Date syncOneclickUpdateTime;

    /**
     * JPA ignores transient fields when mapping, so these are never read from or written to
     * columns.
     */
    @Transient
    private List<MemberInformationSegment> segments;

    @Transient
    private List<MemberInformationAccount> accounts;

    @Transient
    private MemberInformationOthers informationOthers;

}
