/*
 * Maps one row of mmp_audit_manual_point to a mutable bean for tk.mybatis mappers. Lombok
 * generates getters, setters that return this for chaining, equals, hashCode, toString and both
 * constructors. On insert, auditId comes from SnowflakeGenId through @KeySql rather than from the
 * database.
 */
package cn.lorrevo.mmp.brand.domain.entity;

import cn.lorrevo.mmp.brand.domain.id.SnowflakeGenId;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;
import tk.mybatis.mapper.annotation.KeySql;

/**
 * 人工加积分审批表
 */
@Data
@Accessors(chain = true)
@NoArgsConstructor
@AllArgsConstructor
@Table(name = "mmp_audit_manual_point")
public class AuditManualPoint implements Serializable {
    /**
     * Kept fixed so serialized records still read back after recompiling; changing it makes
     * earlier serialized forms fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    /**
    * 编号
    */
    @Id
    @KeySql(genId = SnowflakeGenId.class)
    private Integer auditId;
    /**
    * 会员卡号
    */
    private String cardNo;
    /**
    * 店铺编号
    */
    private Integer storeNo;
    /**
    * 交易类型(金额指的是有效金额,积分指的是历史累计分)
    */
    private Long operateType;
    /**
    * 操作值
    */
    private Integer operateValue;
    /**
    * 操作原因
    */
    private String operateReason;
    /**
    * 审批状态
    */
    private Integer status;
    /**
    * 会员积分审计记录id
    */
    private Long memberPointLogId;
    /**
    * 操作人
    */
    private Integer createBy;
    /**
    * 操作时间
    */
    private Date createAt;

}
