package cn.lorrevo.mmp.common.base.domain.vo;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

/**
 * @description : 卡段VO
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@Accessors(chain = true)
public class CardSegmentVO {

    /**
     * 卡段代码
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
     * 卡段结束时间
     */
    private String segmentEndDate;

    /**
     * 卡段类型
     */
    private String segmentType;

    /**
     * 卡段业务类型
     */
    private String businessType;

}
