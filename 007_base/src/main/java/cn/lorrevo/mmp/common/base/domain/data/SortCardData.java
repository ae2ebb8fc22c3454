/*
 * Holds a member's number, card and member statuses, tier and point values and join date, with
 * Lombok accessors, chained setters and a builder.
 */
package cn.lorrevo.mmp.common.base.domain.data;

import java.util.Date;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
@Accessors(chain = true)
public class SortCardData {

    private Long memberNumber;

    private String cardStatus;

    private String memberStatus;

    private String memberSubStatus;

    private Integer tierValue;

    private Integer pointValue;

    /**
     * Date is mutable, and the Lombok getter and setter pass the same instance in and out.
     */
    private Date joinDate;
}
