/*
 * Maps one row of the mmp_campaign_activity_segment table, linking a campaign id to a segment
 * number; Lombok generates getters, setters that return this for chaining, and a builder.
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
import tk.mybatis.mapper.annotation.KeySql;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@Accessors(chain = true)
@Table(name = "mmp_campaign_activity_segment")
public class CampaignActivitySegment implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Leave null on insert: the database generates the key, and MyBatis writes it back into this
     * field once the insert returns.
     */
    @Id
    @KeySql(useGeneratedKeys = true)
    private Integer campaignActivitySegmentId;

    private String campaignId;

    //分段编号
    private Integer segmentNo;

    private Date createAt;

    private Date updateAt;
}
