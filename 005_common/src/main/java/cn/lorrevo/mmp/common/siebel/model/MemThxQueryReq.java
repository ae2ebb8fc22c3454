/*
 * A member transaction query holding a member id and a start and end date, all kept as unvalidated
 * strings.
 */
package cn.lorrevo.mmp.common.siebel.model;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

/**
 * 会员交易查询请求对象
 */
@Data
@Accessors(chain = true)
@NoArgsConstructor
@AllArgsConstructor
public class MemThxQueryReq {

    private String memberId;

    private String thxStartDate;

    private String thxEndDate;
}
