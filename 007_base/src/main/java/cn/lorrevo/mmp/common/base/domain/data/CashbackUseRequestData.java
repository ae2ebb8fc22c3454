/*
 * Request body for spending cash-back. It carries the card number, store and record ids, and a
 * list of CashbackUseItemDate entries, each naming an account and an amount.
 */
package cn.lorrevo.mmp.common.base.domain.data;

import cn.lorrevo.mmp.common.code_and_msg.CodeAndMsg;
import cn.lorrevo.mmp.common.validation.animations.LongNumber;
import cn.lorrevo.mmp.common.validation.animations.NotBlank;
import cn.lorrevo.mmp.common.validation.animations.Size;

import java.util.List;

import lombok.Setter;
import lombok.experimental.Accessors;

/**
 * @ClassName CashbackUseRequestData
 **/
@Setter
@Accessors(chain = true)
public class CashbackUseRequestData {

    @LongNumber(min = 1L, codeAndMsg = CodeAndMsg.MEMBER_INFO_OPERATION_PARAMS_WRONG)
    private Long cardNo;

    /**
     * No validation annotation is set here, so storeId may arrive null or blank.
     */
    private String storeId;

    /**
     * No codeAndMsg is given, so a blank recordId reports the annotation's default code.
     */
    @NotBlank
    private String recordId;

    /**
     * At least one entry is required; each entry carries its own constraints in
     * CashbackUseItemDate.
     */
    @Size(min = 1, codeAndMsg = CodeAndMsg.MEMBER_INFO_OPERATION_PARAMS_WRONG)
    private List<CashbackUseItemDate> accounts;

    public Long getCardNo() {
        return cardNo;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getRecordId() {
        return recordId;
    }

    public List<CashbackUseItemDate> getAccounts() {
        return accounts;
    }
}
