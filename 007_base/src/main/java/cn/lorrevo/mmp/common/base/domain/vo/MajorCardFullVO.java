/*
 * CardFullVO plus a serial number. equals and hashCode also compare the inherited fields because
 * callSuper is true.
 */
package cn.lorrevo.mmp.common.base.domain.vo;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

/**
 * 主卡详细信息: 卡详细信息加序号
 */
@Data
@EqualsAndHashCode(callSuper = true)
@NoArgsConstructor
@Accessors(chain = true)
public class MajorCardFullVO extends CardFullVO {
    private String serialNumber;
}
