/*
 * Card type view with its code, display name and start and end dates, all as strings.
 */
package cn.lorrevo.mmp.common.base.domain.vo;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

/**
 * 卡类型
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@Accessors(chain = true)
public class CardTypeVO {
    private String cardType;

    private String cardTypeName;

    private String startDate;

    private String endDate;
}
