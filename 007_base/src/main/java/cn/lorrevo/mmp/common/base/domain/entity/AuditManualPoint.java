/*
 * Maps one row of mmp_audit_manual_point: a card, store, reason, type and value of an operation,
 * plus who created it and when.
 */
package cn.lorrevo.mmp.common.base.domain.entity;

import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

@Table(name = "mmp_audit_manual_point")
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@Accessors(chain = true)
public class AuditManualPoint {

    /**
     * auditId is the key, and chained accessors make setters return the object, so calls like
     * setCardNo(1L).setStoreId("s") chain.
     */
    @Id
    private Integer auditId;
    private Long cardNo;
    private String storeId;
    private String operateReason;
    private Integer operateType;
    private Integer operateValue;
    private Date createAt;
    private String createBy;
}
