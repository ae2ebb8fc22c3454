/*
 * Maps one row of mmp_activity_detail to an object that can be saved. Lombok supplies a builder,
 * both constructors, getters, setters that return this for chaining, and equals and hashCode. On
 * insert, tk.mybatis leaves activityDetailId to the database and then copies the generated key
 * back into it.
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

/**
 * 优惠券活动详情
 */
@Builder
@NoArgsConstructor
@AllArgsConstructor
@Data
@Accessors(chain = true)
@Table(name = "mmp_activity_detail")
public class ActivityDetail implements Serializable {

    /**
     * Fixed at 1 so the serialized form keeps one version as fields are added; changing it makes
     * earlier serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 自增ID
     */
    @Id
    @KeySql(useGeneratedKeys = true)
    private Integer activityDetailId;

    /**
     * 优惠券名称
     */
    private String benefitName;

    /**
     * 优惠券号
     */
    private String keycode;

    /**
     * 每次发送几张行销劵
     */
    private Integer num;

    /**
     * 权益类型枚举
     */
    private Integer benefitType;

    /**
     * 活动ID
     */
    private Integer activityId;

    /**
     * 创建时间
     */
    private Date createAt;

    /**
     * 创建人
     */
    private String createBy;

    /**
     * 更新时间
     */
    private Date updateAt;

    /**
     * 更新人
     */
    private String updateBy;
}
