package cn.lorrevo.mmp.global.domain.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Maps one row of mmp_privacy_policy: a privacy policy and its current version.
 * Status 1 is in effect, 2 is cancelled.
 */
@Table(name = "mmp_privacy_policy")
@Data
@Accessors(chain = true)
public class PrivacyPolicy implements Serializable {
    private static final long serialVersionUID = 1L;

    @Id
    private Integer privacyPolicyId;

    private String privacyPolicyName;

    /**
     * Version is free text, so versions compare as strings, not numbers.
     */
    private String version;

    private Integer status;

    private String content;

    private Date startTime;

    private Date endTime;

    private Date createAt;

    private Date updateAt;

}
