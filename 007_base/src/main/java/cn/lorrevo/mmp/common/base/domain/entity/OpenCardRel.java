/*
 * Row of the mmp_open_card_rel table that links an outTradeNo string to a card number, keyed by
 * the trade number.
 */
package cn.lorrevo.mmp.common.base.domain.entity;

import java.io.Serializable;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

@Table(name = "mmp_open_card_rel")
@Builder
@Data
@Accessors(chain = true)
@NoArgsConstructor
@AllArgsConstructor
public class OpenCardRel implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    private String outTradeNo;

    private Long cardNo;
}
