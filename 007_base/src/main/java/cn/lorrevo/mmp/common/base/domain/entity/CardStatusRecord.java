/*
 * Maps one row of the mmp_card_status_record table, pairing a member and card number with pre and
 * next copies of card status, member status and member sub-status, plus the updater and update
 * time; Lombok supplies accessors, constructors and a builder.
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

@Data
@Accessors(chain = true)
@AllArgsConstructor
@NoArgsConstructor
@Builder
@Table(name = "mmp_card_status_record")
public class CardStatusRecord implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The key is generated by SnowflakeGenId through tk.mybatis KeySql.
     */
    @Id
    @KeySql(genId = SnowflakeGenId.class)
    private Long cardActionRecordId;

    private Long memberId;

    private Long cardNo;

    private Integer preCardStatus;

    private Integer preMemberStatus;

    private Integer preMemberSubStatus;

    private Integer nextCardStatus;

    private Integer nextMemberStatus;

    private Integer nextMemberSubStatus;

    private Date updateAt;

    private String updateBy;

}
