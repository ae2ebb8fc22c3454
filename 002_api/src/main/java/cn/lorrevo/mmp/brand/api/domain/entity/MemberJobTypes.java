/*
 * Carries one row of the mmp_member_job_types table, linking a member and card number to a job
 * status and job value along with create and update audit fields.
 */
package cn.lorrevo.mmp.brand.api.domain.entity;

import cn.lorrevo.mmp.brand.api.genid.SnowflakeGenId;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;
import tk.mybatis.mapper.annotation.KeySql;

/**
 * tk.mybatis fills the key field from the SnowflakeGenId generator on insert, and chained Lombok
 * setters return this, so a row can be built as new
 * MemberJobTypes().setMemberId(id).setJobStatus(1).
 */
@Table(name = "mmp_member_job_types")
@Data
@Accessors(chain = true)
@NoArgsConstructor
@AllArgsConstructor
public class MemberJobTypes implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 流水id
     */
    @Id
    @KeySql(genId = SnowflakeGenId.class)
    private Long memberAvailPointLogId;

    /**
     * 会员id
     */
    private Long memberId;

    /**
     * 会员卡
     */
    private String cardNo;

    /**
     * 工作状态
     */
    private Integer jobStatus;

    /**
     * 工作值
     */
    private String jobValue;

    /**
     * 创建时间
     */
    private Date createAt;

    /**
     * 创建人
     */
    private String createBy;

    /**
     * 修改时间
     */
    private Date updateAt;

    /**
     * 修改人
     */
    private String updateBy;
}
