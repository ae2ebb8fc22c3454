/*
 * Holds one segment identifier; instances fill the segments list of PosQueryVO.
 */
package cn.lorrevo.mmp.common.base.domain.vo;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Accessors(chain = true)
public class PosQuerySegmentVO {

    private String segId; //分群ID
}
