/*
 * Account id and value, both as strings, with chained setters and both constructors.
 */
package cn.lorrevo.mmp.common.siebel.model.internal;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
@AllArgsConstructor
@NoArgsConstructor
public class PosQueryAccount {

    private String accId;

    private String value;

}
