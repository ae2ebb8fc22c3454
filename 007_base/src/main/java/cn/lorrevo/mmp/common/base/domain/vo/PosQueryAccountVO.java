/*
 * Account id and value pair, both held as strings, with chaining setters.
 */
package cn.lorrevo.mmp.common.base.domain.vo;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

/**
 * POS查询账户
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@Accessors(chain = true)
public class PosQueryAccountVO {
    private String accId;

    private String value;
}
