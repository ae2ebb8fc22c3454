/*
 * Row of mmp_promotion mapping only its String key promotionId. The key has no @KeySql, so the
 * caller must set it before an insert.
 */
package cn.lorrevo.mmp.common.base.domain.entity;

import java.io.Serializable;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

/**
 * 促销
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@Accessors(chain = true)
@Table(name = "mmp_promotion")
public class Promotion implements Serializable {
    private static final long serialVersionUID = 1L;

    @Id
    private String promotionId;
}
