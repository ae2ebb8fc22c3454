/*
 * Holds card, member and member sub-status strings and maps their combination to a numeric code
 * through calcMemberStatus; Lombok supplies chained setters.
 */
package cn.lorrevo.mmp.common.siebel.model.internal;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class CardStatus {

    private String card_status;
    private String member_status;
    private String member_sub_status;

    public Long calcMemberStatus() {
        
        // Constant-first equals lets null fields fall through; a null card_status reaches the
        // final branch, giving 3, or 4 when member_status is "Inactive".
        if ("Issued".equals(card_status)) {
            if ("Active".equals(member_status)) {
                return "Registered".equals(member_sub_status) ? 0L : 90L;
            } else {
                return 1L;
            }
        } else if ("Printed".equals(card_status)) {
            return 1L;
        } else if ("Damaged".equals(card_status)) {
            return 2L;
        } else if ("Inactive".equals(card_status)) {
            return "Inactive".equals(member_sub_status) ? 2L : 4L;
        } else {
            return "Inactive".equals(member_status) ? 4L : 3L;
        }
        
    }

}
