/*
 * Privacy clause details: id, name, numeric status, version, four Date values for creation, last
 * change and the start and end of validity, the body text and an image URL.
 */
package cn.lorrevo.mmp.common.base.domain.data;

import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 隐私条款详情
 */
@Data
@Accessors(chain = true)
public class GetPrivacyInfoResponseData {
    private String id;

    private String name;

    private Integer status;

    private String version;

    private Date createdDate;

    private Date lastModified;

    private Date startDate;

    private Date endDate;

    private String content;

    private String imageUrl;
}
