/*
 * Carries the filters for an admin query on activity detail rows, each row being one benefit line
 * of an activity, alongside whatever query fields BaseQuery supplies.
 */
package cn.lorrevo.mmp.common.base.domain.vo.admin;

import cn.lorrevo.mmp.common.base.domain.BaseQuery;
import lombok.Data;
import lombok.experimental.Accessors;

import java.util.Date;

/**
 * Lombok generates getters, setters, equals, hashCode and toString, and chain = true makes each
 * setter return this, so a query can be built as new
 * ActivityDetailRequestVO().setActivityId(1L).setBenefitType(2).
 */
@Data
@Accessors(chain = true)
public class ActivityDetailRequestVO extends BaseQuery {

    /**
     * 活动明细id
     */
    private Integer activityDetailId;

    /**
     * 权益名称
     */
    private String benefitName;

    /**
     * keycode
     */
    private String keycode;

    /**
     * 数量
     */
    private Integer num;

    /**
     * 权益类型
     */
    private Integer benefitType;

    /**
     * 活动id
     */
    private Long activityId;

    /**
     * 创建日期
     */
    private Date createAt;

    /**
     * 创建人
     */
    private String createBy;

    /**
     * 更新日期
     */
    private Date updateAt;

    /**
     * 更新人
     */
    private String updateBy;
}
