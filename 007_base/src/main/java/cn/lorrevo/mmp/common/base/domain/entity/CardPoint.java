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
 * @ClassName: CardPoint
 * @Description: table: mmp_card_point   积分实体类
 */ 
@Table(name = "mmp_card_point")
@Data
@Accessors(chain = true)
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class CardPoint implements Serializable {

    /**
     * Fixed serialization version for this entity; adding or removing fields without changing it
     * lets stale serialized copies still deserialize, with new fields left null. Card number is
     * the primary key here, so each card has at most one point row, yet the key annotation will
     * generate a snowflake id when cardNo is null on insert.
     */
    private static final long serialVersionUID = 1L;
    
    //私有属性 

    /** 会员卡号                   表字段 : mmp_card_point.card_no */
    @Id
    @KeySql(genId = SnowflakeGenId.class)
    private Long cardNo;

    /** 个人会员积分值               表字段 : mmp_card_point.point_value */
    private Integer pointValue;

    /** 员工积分值                  表字段 : mmp_card_point.employee_point_value */
    private Integer employeePointValue;

    /** 已发生的消费笔数              表字段 : mmp_card_point.consume_number */
    private Integer consumeNumber;

    /** 已发生的消费额度              表字段 : mmp_card_point.consume_value */
    private Integer consumeValue;

    /** 更新时间                   表字段 : mmp_card_point.update_at */
    private Date updateAt;


}
