/*
 * Maps one row of the mmp_member_card table to a Java object. Each row is a member's card within a
 * brand and channel, with its card-number parts, status, point balances, tier details and audit
 * fields. The JPA annotations tell the tk.mybatis mapper which table and key to use. Lombok
 * generates the accessors, constructors, equality and string form. No method here holds any logic.
 */
package cn.lorrevo.mmp.brand.api.domain.entity;

import cn.lorrevo.mmp.brand.api.genid.SnowflakeGenId;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;
import lombok.experimental.Accessors;
import tk.mybatis.mapper.annotation.KeySql;

/**
 * Because of chain = true, each setter returns this, so calls can be chained, as in new
 * MemberCard().setBrandId(1).setCardNo(no). Equality and hashCode cover every instance field, so
 * changing a field of a card held in a HashSet or used as a map key makes it unfindable. The
 * all-args constructor takes fields in declaration order, so reordering fields changes its
 * signature.
 */
@Data
@Accessors(chain = true)
@NoArgsConstructor
@AllArgsConstructor
@EqualsAndHashCode
@ToString
@Table(name = "mmp_member_card")
public class MemberCard implements Serializable {

    /**
     * A fixed value keeps data serialized before a field change readable afterwards; changing it
     * makes that data fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    @Id
    @KeySql(genId = SnowflakeGenId.class)
    private Long cardId;

    /**
     * 品牌id
     */
    private Integer brandId;

    /**
     * 品牌code
     */
    private String brandCode;

    /**
     * 渠道id
     */
    private Integer channelId;

    /**
     * 渠道应用id
     */
    private Integer channelAppId;

    /**
     * 会员id
     */
    private Long memberId;

    /**
     * 会员卡template id
     */
    private Long cardTemplateId;

    /**
     * 会员卡号（会员卡唯一标识）
     */
    private String cardNo;


    /**
     * 会员卡有效期
     */
    private Integer validDate;

    /**
     * 会员卡密码
     */
    private String cardPassword;

    /**
     * 卡号前缀（静态前缀）
     */
    private String cardnumPrefix;

    /**
     * 卡号后缀（动态生成）
     */
    private String cardnumDynamicPrefix;

    /**
    会员卡类型0正常卡 /1补办卡
    */
    private Integer cardType;

    /**
     * 会员批次号（导入时生成)
     */
    private String cardBatchNo;

    /**
     * 会员卡状态:1可用/0禁用
     */
    private Integer cardStatus;

    /**
     * 已失效积分（非统计字段）
     */
    private Integer memberInvaildPoint;

    /**
     * 过期积分日期
     */
    private Date expirationPointDate;

    /**
     * 会员累计积分(累计有效的积分值)
     */
    private Integer memberTotalPoint;

    /**
     * 员工福利积分
     */
    private Integer employeePointValue;


    /**
     * 会员等级level value
     */
    private Integer tierValue;

    /**
     * 会员等级
     */
    private String tierName;

    /**
     * 会员等级start date
     */
    private Date tierStartDate;

    /**
     * 会员等级end date
     */
    private Date tierEndDate;

    /**
     * 信用积分接受状态,0：不接受 ，1：接受，默认1
     */
    private Integer tierAccepted;



   /**
    * 消费积分
    */
   private Integer pointValue;
    
   /**
    * 信用积分
    */
   private Integer creditValue;

   /**
    * VIP期值结束时间
    */
   private String qualPeriodEndDate;

   /**
    * CRM-有效期
    */
   private String vipPlusEndDate;

   /**
    * 注册日期
    */
   private String registerDate;

    /**
     * 冻结积分
     */
    private Integer freezePointValue;

    /**
     * 积分冻结 0：冻结 1：解冻 null～解冻
     */
    private Integer freezePointStatus;

    /**
     *冻结时间
     */
   private Date freezeTime;

    /**
     * 是否为主卡(0:否,1:是)
     */
    private Integer isMajor;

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
