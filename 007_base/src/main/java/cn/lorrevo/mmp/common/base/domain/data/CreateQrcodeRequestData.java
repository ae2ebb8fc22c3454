/*
 * Holds the two string inputs for creating a QR code, each checked by its own annotation that
 * names a distinct CodeAndMsg entry; Lombok supplies chained accessors.
 */
package cn.lorrevo.mmp.common.base.domain.data;

import cn.lorrevo.mmp.common.code_and_msg.CodeAndMsg;
import cn.lorrevo.mmp.common.validation.animations.CardNo;
import cn.lorrevo.mmp.common.validation.animations.NotScene;
import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class CreateQrcodeRequestData {

    @CardNo(codeAndMsg = CodeAndMsg.CREATE_QRCODE_CARDNO_WRONG)
    private String cardCode;

    @NotScene(codeAndMsg = CodeAndMsg.CREATE_QRCODE_SCENE_WRONG)
    private String scene;
}
