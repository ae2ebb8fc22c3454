/*
 * Carries one loyalty message request: card, business unit and message type, plus raw XML text and
 * the typed MSG1 or MSG3 models.
 */
package cn.lorrevo.mmp.common.vo;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class OsbMsgRequestVO {
    private String cardNumber;

    private String buId;

    private String messageType;

    private String dataXml;

    private MSG1RequestDataVO msg1;

    private MSG3RequestDataVO msg3;
}
