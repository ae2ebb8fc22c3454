/*
 * Holds one VIP segment record as four strings; Lombok generates accessors, and each setter
 * returns this so calls can be chained.
 */
package cn.lorrevo.mmp.common.base.domain.data;

import lombok.Data;
import lombok.experimental.Accessors;

//016 VIP分群
@Accessors(chain = true)
@Data
public class XmlVipSegmentData {

    //016 MemberProfilerListRes/Profiler/CardNumber|第三方会员卡号
    private String memberNumber;
    private String memberClass;
    /**
     * Kept as a raw String, so no date format is checked or parsed here.
     */
    private String lastTierChgDate;
    private String contact;
}
