/*
 * Reports one manual points audit entry: who submitted which points change for which card and
 * store, the entry's status, and the linked points log id.
 */
package cn.lorrevo.mmp.brand.domain.vo;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Lombok builds chained accessors; Jackson writes createAt as yyyy-MM-dd HH:mm:ss text instead of
 * a number.
 */
@Data
@Accessors(chain = true)
public class AuditManualPointResponseVO {

    /**
     * 审核ID
     */
    private Integer auditId;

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
    private Long operateType;

    /**
     * 积分值
     */
    private Integer operateValue;

    /**
     * 积分操作原因
     */
    private String operateReason;

    /**
     * 审核状态
     */
    private Integer status;

    /**
     * 积分日志ID
     */
    private Long memberPointLogId;

    /**
     * 创建人
     */
    private Integer createBy;

    /**
     * 创建时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date createAt;
}
