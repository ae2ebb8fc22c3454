/*
 * Row of mmp_campaign_activity keyed by a string campaignId, with numeric type, mode and status, a
 * start and end date, and create and update times.
 */
package cn.lorrevo.mmp.common.base.domain.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

/**
 * 活动
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@Accessors(chain = true)
@Table(name = "mmp_campaign_activity")
public class CampaignActivity implements Serializable {
    private static final long serialVersionUID = 1L;

    @Id
    private String campaignId;

    private Integer type;

    private Integer mode;

    private Integer status;

    private Date startDate;

    private Date endDate;

    private Date createAt;

    private Date updateAt;
}
