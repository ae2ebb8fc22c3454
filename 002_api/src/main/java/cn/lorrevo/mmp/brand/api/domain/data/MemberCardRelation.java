/*
 * Links a member card to a member and records when the link was created, mapped to the
 * mmp_member_card_relation table.
 */
package cn.lorrevo.mmp.brand.api.domain.data;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Table;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Accessors(chain = true)
@Table(name = "mmp_member_card_relation")
public class MemberCardRelation implements Serializable {
    /**
     * Fixed serial version, so serialized instances stay compatible only while the field layout
     * stays compatible.
     */
    private static final long serialVersionUID = 1L;

    private Long cardId;

    private Long memberId;

    /**
     * Creation time of the card-to-member link.
     */
    private Date createAt;
}
