/*
 * Activity query form whose fields copy the Activity entity's columns, plus page and limit
 * inherited from BaseQuery; equals and hashCode include those paging fields.
 */
package cn.lorrevo.mmp.brand.domain.vo;

import cn.lorrevo.mmp.brand.domain.query.BaseQuery;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * Filter for activities with paging from BaseQuery; null fields are left out of the filter.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@Accessors(chain = true)
public class ActivityRequestVO extends BaseQuery {
    /**
     * Long, the same type as Activity.activityId.
     */
    private Long activityId;
    private Integer brandId;
    private String brandCode;
    private Integer channelId;
    private Integer channelAppId;
    private Integer status;
    private String activityName;
    private Integer activityType;
    private String activityDesc;
    private Date startDate;
    private Date endDate;
    private Date createAt;
    private String createBy;
    private Date updateAt;
    private String updateBy;
}
