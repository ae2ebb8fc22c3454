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
import tk.mybatis.mapper.annotation.KeySql;

/**
 * mmp_campaign_activity_global_account表对应实体类
 *
 */
@Table(name = "mmp_campaign_activity_global_account")
@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
@Accessors(chain = true)
public class CampaignActivityGlobalAccount implements Serializable {
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 1L;

    /**
     * 自增id
     */
    @Id
    @KeySql(useGeneratedKeys = true)
    private Integer campaignActivityGlobalAccountId;

    /**
     * 活动id
     */
    private String campaignId;

    /**
     * 账号
     */
    private Integer accountId;

    /**
     * 账号值
     */
    private Integer accountValue;

    /**
     * 每个账户总配额
     */
    private Integer accountCountLimit;

    /**
     * 账户生效时间
     */
    private Date accountStartDate;

    /**
     * 账户过期时间
     */
    private Date accountEndDate;

    /**
     * 创建时间
     */
    private Date createAt;

    /**
     * 更新时间
     */
    private Date updateAt;
}
