package cn.lorrevo.mmp.common.base.domain.data;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

/**
 * <p>
 * 会员卡号段
 * </p>
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
@Accessors(chain = true)
public class MemberCardSegment {


    /**
     * 卡段号
     */
    private String segmentNo;

    /**
     * 卡段名称
     */
    private String segmentName;

    /**
     * 卡段开始时间
     */
    private String segmentStartDate;

    /**
     * 卡段失效时间
     */
    private String segmentEndDate;

    /**
     * 卡段用途
     */
    private String segmentType;

    /**
     * 业务类型
     */
    private String businessType;

}
