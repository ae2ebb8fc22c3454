/*
 * Row of the mmp_member_card_relation table that pairs a card number with a member id and a
 * creation time, built with Lombok's builder or chained setters.
 */
package cn.lorrevo.mmp.common.base.domain.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Table;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

@Table(name = "mmp_member_card_relation")
@Builder
@Data
@Accessors(chain = true)
@NoArgsConstructor
@AllArgsConstructor
public class MemberCardRelation implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long cardNo;

    private Long memberId;

    private Date createAt;
}
