/*
 * Input for submitting a manual points change for audit: card, store, operation type as a string,
 * points value, reason and submitter.
 */
package cn.lorrevo.mmp.brand.domain.vo;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Lombok setters are chained; no field is validated here.
 */
@Data
@Accessors(chain = true)
public class AuditManualPointSaveRequestVO {

    /**
     * 会员卡号
     */
    private String cardNo;

    /**
     * 机构ID
     */
    private Integer storeNo;

    /**
     * 积分操作类型
     */
    private String operateType;

    /**
     * 积分值
     */
    private Integer operateValue;

    /**
     * 积分操作原因
     */
    private String operateReason;

    /**
     * 创建人
     */
    private Integer createBy;
}
