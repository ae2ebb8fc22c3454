/*
 * Shapes one activity detail row for return to an admin client, with the same fields as the
 * request object but no inherited query fields.
 */
package cn.lorrevo.mmp.common.base.domain.vo.admin;

import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.Data;
import lombok.experimental.Accessors;

import java.util.Date;

@Data
@Accessors(chain = true)
public class ActivityDetailResponseVO {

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
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date createAt;

    /**
     * 创建人
     */
    private String createBy;

    /**
     * 更新日期
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date updateAt;

    /**
     * 更新人
     */
    private String updateBy;
}
