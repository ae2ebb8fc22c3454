/*
 * Pairs an Integer account id with an Integer account value; Lombok adds a builder, both
 * constructors and chained accessors.
 */
package cn.lorrevo.mmp.common.base.domain.data;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

@Accessors(chain = true)
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class MemberCardAccount {
    private Integer accId;//账户id
    private Integer accValue;//账户值
}
