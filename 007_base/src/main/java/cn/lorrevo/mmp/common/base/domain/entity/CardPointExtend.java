package cn.lorrevo.mmp.common.base.domain.entity;

import cn.lorrevo.mmp.common.genid.SnowflakeGenId;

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
 * @ClassName: CardPointExtend
 * @Description: table: mmp_card_point_extend 积分扩展信息实体类
 */ 
@Table(name = "mmp_card_point_extend")
@Data
@Accessors(chain = true)
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class CardPointExtend implements Serializable {

    /**
     * Fixed serialization version. This row extends the card point row and is keyed by the same
     * card number, so the two tables are one-to-one per card. As with the base entity, a null
     * cardNo on insert gets a generated snowflake id rather than a real card number, so callers
     * must set it. All counters are boxed Integer and may be null.
     */
    private static final long serialVersionUID = 1L;
    
    //私有属性

    /** 会员卡编号                   表字段 : mmp_card_point_extend.card_no */
    @Id
    @KeySql(genId = SnowflakeGenId.class)
    private Long cardNo;

    /** 会员总积分值                  表字段 : mmp_card_point_extend.member_total_point */
    private Integer memberTotalPoint;

    /** 会员积分过期值                 表字段 : mmp_card_point_extend.member_invalid_point */
    private Integer memberInvalidPoint;

    /** 积分过期日期                  表字段 : mmp_card_point_extend.expiration_point_date */
    private Date expirationPointDate;

    /** 冻结积分值                   表字段 : mmp_card_point_extend.freeze_point_value */
    private Integer freezePointValue;

    /** 冻结状态                    表字段 : mmp_card_point_extend.freeze_point_status */
    private Integer freezePointStatus;

    /** 冻结时间                    表字段 : mmp_card_point_extend.freeze_time */
    private Date freezeTime;

    /** 更新时间                    表字段 : mmp_card_point_extend.update_at */
    private Date updateAt;

}
