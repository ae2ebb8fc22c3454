/*
 * Groups a member ID with its account and segment lists. The all-arguments constructor takes
 * memberId, accounts and segments in that order.
 */
package cn.lorrevo.mmp.common.base.domain.vo;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

import java.util.List;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Accessors(chain = true)
public class PosQueryVO {

    private String memberId;
    private List<PosQueryAccountVO> accounts;
    private List<PosQuerySegmentVO> segments;
}
