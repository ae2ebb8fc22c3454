/*
 * Row of mmp_card for one card, linked to a member through memberId. It holds numeric type and
 * status codes, a major-card flag, the holder's name, mobile and birthday, and the join,
 * last-transaction and update dates.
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
 * 会员卡
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@Accessors(chain = true)
@Table(name = "mmp_card")
public class Card implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Filled from SnowflakeGenId by the mapper at insert time.
     */
    @Id
    @KeySql(genId = SnowflakeGenId.class)
    private Long cardNo;

    private Long memberId;

    private Integer cardType;

    private Integer cardStatus;

    private Integer memberStatus;

    private Integer memberSubStatus;

    /**
     * An Integer flag, while isEmployee below is a String flag, so each must be compared by its
     * own type.
     */
    private Integer isMajor;

    private String isEmployee;

    private String firstName;

    private String lastName;

    private String mobileNo;

    private Date birthday;

    private Date joinDate;

    private Date lastTxnDate;

    private Date updateAt;
}
