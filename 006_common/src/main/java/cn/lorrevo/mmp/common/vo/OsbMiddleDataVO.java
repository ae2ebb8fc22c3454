/*
 * Wraps the two loyalty message models under a PrivateData root, and each field becomes a child
 * element named after it.
 */
package cn.lorrevo.mmp.common.vo;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
@XStreamAlias("PrivateData")
public class OsbMiddleDataVO {
    private MSG1RequestDataVO LoyaltyMessageNumber1;
    private MSG3RequestDataVO LoyaltyMessageNumber3;
}
