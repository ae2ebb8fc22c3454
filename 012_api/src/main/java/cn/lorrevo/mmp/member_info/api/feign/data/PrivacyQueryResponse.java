/*
 * Carries one privacy policy's id, name, version, status, content, validity window and audit
 * times; Lombok @Data generates the accessors, equals, hashCode and toString.
 */
package cn.lorrevo.mmp.member_info.api.feign.data;

import java.util.Date;

import lombok.Data;

/**
 * Privacy policy as answered by mmp-global-api /privacy/get.
 */
@Data
public class PrivacyQueryResponse {

    private Integer privacyPolicyId;

    private String privacyPolicyName;

    private String version;

    private Integer status;

    private String content;

    private Date startTime;

    private Date endTime;

    private Date createAt;

    private Date updateAt;
}
