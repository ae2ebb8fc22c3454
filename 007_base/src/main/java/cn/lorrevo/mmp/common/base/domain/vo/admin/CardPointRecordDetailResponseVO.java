/*
 * Holds one point-change entry for an admin detail view, written to JSON by Jackson. The activity
 * ID is sent as a string, and the update time is sent as formatted text. Lombok generates
 * accessors, equals/hashCode/toString, and both an empty and an all-fields constructor.
 */
package cn.lorrevo.mmp.common.base.domain.vo.admin;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

import java.util.Date;

/**
 * Chained accessors make each setter return this, so fields can be filled in one expression.
 */
@Accessors(chain = true)
@Data
@AllArgsConstructor
@NoArgsConstructor
public class CardPointRecordDetailResponseVO {

    /**
     * Dates are printed to the second, so any milliseconds are dropped from the output.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date updateAt;

    /**
     * 额度变化类型:1-发放、2-扣减、3-退款
     */
    private Integer operChangeType;

    /**
     * 积分活动ID
     */
    @JsonSerialize(using = ToStringSerializer.class)
    private Long pointActivityId;

    /**
     * 积分活动名称
     */
    private String pointActivityName;

    /**
     * 额度变更方式:order-订单,batch_import-积分管理,card_actiavte-卡激活,new_regitser-注册,card_renewal-续费
     */
    private Integer pointChangeType;

    /**
     * 积分额度
     */
    private Integer pointValue;

    /**
     * 备注
     */
    private String remark;
}
