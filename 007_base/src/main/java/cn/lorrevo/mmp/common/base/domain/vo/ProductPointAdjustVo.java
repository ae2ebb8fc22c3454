/*
 * Input for a product point adjustment. memberId, productName, numOfPoint and typeCode carry the
 * NotBlank annotation, all with the code MEMBER_INFO_PARAMS_WRONG. storeId and txnChannel have no
 * check.
 */
package cn.lorrevo.mmp.common.base.domain.vo;

import cn.lorrevo.mmp.common.code_and_msg.CodeAndMsg;
import cn.lorrevo.mmp.common.validation.animations.NotBlank;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class ProductPointAdjustVo {

    @NotBlank(codeAndMsg = CodeAndMsg.MEMBER_INFO_PARAMS_WRONG)
    private String memberId;
    @NotBlank(codeAndMsg = CodeAndMsg.MEMBER_INFO_PARAMS_WRONG)
    private String productName;
    private String storeId;
    /**
     * The point count is kept as text, and no annotation here checks that it is numeric.
     */
    @NotBlank(codeAndMsg = CodeAndMsg.MEMBER_INFO_PARAMS_WRONG)
    private String numOfPoint;
    @NotBlank(codeAndMsg = CodeAndMsg.MEMBER_INFO_PARAMS_WRONG)
    private String typeCode;
    private String txnChannel;
}
