/*
 * Entity that tk.mybatis maps to table mmp_benefit_template_segment, holding a template ID,
 * sequence number, name, validity begin/end dates and length, business type code, remark and
 * create/update audit fields; @KeySql with useGeneratedKeys writes the database-generated key back
 * into benefitTemplateSegmentId after an insert.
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
@Accessors(chain = true)
@Table(name = "mmp_benefit_template_segment")
@NoArgsConstructor
@AllArgsConstructor
public class BenefitTemplateSegment implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * 物种模板段表ID
     */
    @Id
    @KeySql(useGeneratedKeys = true)
    private Integer benefitTemplateSegmentId;
    /**
     * 物种模板表ID
     */
    private Integer benefitTemplateId;
    /**
     * 序号
     */
    private Integer segmentNo;
    /**
     * 名称
     */
    private String segmentName;
    /**
     * 有效期开始日期
     */
    private Date validBeginDate;
    /**
     * 有效期结束日期
     */
    private Date validEndDate;
    /**
     * 有效期时长
     */
    private Integer validTime;
    /**
     * 业务类型
     */
    private String businessTypeCode;
    /**
     * 备注
     */
    private String remark;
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
