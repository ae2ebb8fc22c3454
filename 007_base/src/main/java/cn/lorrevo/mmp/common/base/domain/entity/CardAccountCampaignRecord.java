/*
 * Holds one account operation on a member card as a row of table mmp_card_account_campaign_record,
 * keeping the amount, the values before and after, the limit, the used count, the validity window,
 * the store, the BA code and custom operation fields. Lombok generates accessors, setters that
 * return this for chaining, a builder and both constructors. On insert through a tk.mybatis
 * mapper, the id is filled by SnowflakeGenId.
 */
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
 * 账户操作记录
 *
 */
@Table(name = "mmp_card_account_campaign_record")
@Data
@Accessors(chain = true)
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class CardAccountCampaignRecord implements Serializable {

    /**
     * Serialization compares this fixed id, so adding fields keeps old serialized copies readable;
     * changing it makes them fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键ID
     */
    @Id
    @KeySql(genId = SnowflakeGenId.class)
    private Long cardAccountCampaignRecordId;
    /**
     * 会员卡号
     */
    private Long cardNo;
    
    /**
     * 账户ID
     */
    private Integer accountId;
    /**
     * 操作类型
     */
    private Integer type;
    /**
     * 操作数值
     */
    private Integer accountValue;
    /**
     * 操作前账户数值
     */
    private Integer oldAccountValue;
    /**
     * 操作后账户数值
     */
    private Integer newAccountValue;
    /**
     * 账户数值上限
     */
    private Integer accountCountLimit;
    /**
     * 账户已使用数值
     */
    private Integer accountUseCount;
    /**
     * 账户数值有效期-开始
     */
    private Date accountStartDate;
    /**
     * 账户数值有效期-结束
     */
    private Date accountEndDate;
    /**
     * 操作门店ID
     */
    private String storeId;
    /**
     * 操作BA号
     */
    private String baCode;
    /**
     * 自定义类型
     */
    private String operationType;
    /**
     * 类型码名称
     */
    private String operationTypeName;
    /**
     * 自定义编号
     */
    private String operationObjectId;
    /**
     * 创建时间
     */
    private Date createAt;

}
