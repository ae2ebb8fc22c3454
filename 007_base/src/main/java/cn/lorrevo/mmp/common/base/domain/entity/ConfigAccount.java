/*
 * Maps one row of table mmp_config_account, linking an account id and value to an external
 * campaign's code, id, date range and Y/N enrollment flag, and to an offer's id, number and type,
 * with create and update times. configAccountId is the only key column, and the tk.mybatis KeySql
 * annotation names SnowflakeGenId as its generator. Lombok supplies accessors, chaining setters
 * that return the object, a builder, both constructors, toString and equality over every field.
 */
package cn.lorrevo.mmp.common.base.domain.entity;

import cn.lorrevo.mmp.common.genid.SnowflakeGenId;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;
import tk.mybatis.mapper.annotation.KeySql;

/**
 * 账户配置实体
 */
@ToString
@EqualsAndHashCode
@Getter
@Setter
@Builder
@NoArgsConstructor
@AllArgsConstructor
@Accessors(chain = true)
@Table(name = "mmp_config_account")
public class ConfigAccount implements Serializable {

    /**
     * Changing this value makes instances serialized under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /** 账户配置id */
    @Id
    @KeySql(genId = SnowflakeGenId.class)
    private Long configAccountId;

    /** 账户id */
    private Integer accountId;

    /** 账户值 */
    private Integer accountValue;

    /** 外部活动code */
    private String campaignCode;

    /** 外部活动id */
    private String campaignId;

    /** 外部活动起始日期 */
    private Date campaignStartDate;

    /** 外部活动结束日期 */
    private Date campaignEndDate;

    /** 外部活动报名Y/N */
    private String enrollment;

    /** 登录mmp文本 */
    private String mmp;

    /** 购买优惠券id */
    private String offerId;

    /** 购买优惠券编号 */
    private String offerNumber;

    /** 优惠券类型 */
    private String offerType;

    /** 创建时间 */
    private Date createAt;

    /** 更新时间 */
    private Date updateAt;

}
