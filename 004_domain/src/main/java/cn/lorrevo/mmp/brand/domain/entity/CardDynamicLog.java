/*
 * Maps one row of table mmp_card_dynamic_log, recording a dynamic code issued for a member's card
 * along with its status, expiry and prefixes. The Long key comes from the SnowflakeGenId generator
 * class on insert, not from the database. Lombok supplies chainable setters and constructors.
 */
package cn.lorrevo.mmp.brand.domain.entity;

import cn.lorrevo.mmp.brand.domain.id.SnowflakeGenId;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;
import lombok.experimental.Accessors;
import tk.mybatis.mapper.annotation.KeySql;

/**
 * @desc pos动态码
 **/
@Data
@Accessors(chain = true)
@NoArgsConstructor
@AllArgsConstructor
@ToString
@Table(name = "mmp_card_dynamic_log")
public class CardDynamicLog implements Serializable {
    /**
     * Kept at 1L so serialized log entries remain readable; changing it breaks deserialization of
     * existing data.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 动态卡log_id
     */
    @Id
    @KeySql(genId = SnowflakeGenId.class)
    private Long cardDynamicLogId;
    /**
     * 会员id
     */
    private Long memberId;
    /**
     * 会员卡ID
     */
    private Long cardId;
    /**
     * 卡号
     */
    private String cardNo;
    /**
     * 动态码
     */
    private Long dynamicCode;
    /**
     * 动态码状态
     */
    private Integer status;
    /**
     * 卡过期时间
     */
    private Date expiredDate;
    /**
     * 动态码前缀
     */
    private String dynamicPrefix;
    /**
     * 会员卡前缀
     */
    private Integer cardPrefix;
    /**
     * 创建时间
     */
    private Date createTime;

}
