/*
 * Maps rows of the mmp_card_extend table to a serializable entity keyed by card number. Lombok
 * generates getters, chained setters that return this, a builder, toString, and equals/hashCode
 * over every field.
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

/*************************************************
 Description : 会员卡扩展数据实体
 **************************************************/
@Table(name = "mmp_card_extend")
@Getter
@Setter
@Accessors(chain = true)
@ToString
@EqualsAndHashCode
@AllArgsConstructor
@Builder
@NoArgsConstructor
public class CardExtend implements Serializable {
    /**
     * Fixed at 1, so changing it makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Primary key filled by SnowflakeGenId through the KeySql annotation, not by a database
     * auto-increment.
     */
    @Id
    @KeySql(genId = SnowflakeGenId.class)
    private Long cardNo;

    /**
     * 品牌ID
     */
    private Integer brandId;

    /**
     * 会员卡所属渠道
     */
    private Integer channelId;

    /**
     * 会员卡所属渠道下应用
     */
    private Integer channelAppId;

    /**
     * 关联卡号
     */
    private Long combineCardNo;

    /**
     * 初始密码
     */
    private String cardInitialPassword;

    /**
     * 卡密码
     */
    private String cardPassword;

    /**
     * 有效期起始日期
     */
    private Date validStartDate;

    /**
     * 有效期截止日期
     */
    private Date validEndDate;

    /**
     * 关联员工号
     */
    private String employeeNo;

    /**
     * 员工储值卡注册初始化积分
     */
    private Integer employeeInitialPointValue;


    /**
     * 失效日期
     */
    private Date clearDate;

    /**
     * 会员级别
     */
    private String memberClass;

    /**
     * VIP+ 截止日期
     */
    private Date vipPlusEndDate;

    /**
     * Audit fields have no defaults here and stay null unless set elsewhere.
     */
    private Date createAt;

    private String createBy;

    private Date updateAt;

    /**
     * Because equals covers these fields, two records that differ only in updateAt compare
     * unequal.
     */
    private String updateBy;

}
