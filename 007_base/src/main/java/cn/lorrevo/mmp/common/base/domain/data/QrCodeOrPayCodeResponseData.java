/*
 * Builds a response holding a numeric code, a message and a card code. Each success and error
 * overload funnels into one of two three-argument factories, which build the same shape. Only the
 * code and message the caller picks tell success and failure apart.
 */
package cn.lorrevo.mmp.common.base.domain.data;

import cn.lorrevo.mmp.common.code_and_msg.CodeAndMsg;
import cn.lorrevo.mmp.common.code_and_msg.ICodeAndMsg;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Accessors(chain = true)
@Builder
public class QrCodeOrPayCodeResponseData {
    /**
     * Parsed from a string code, so a non-numeric or null code makes Integer.valueOf throw
     * NumberFormatException.
     */
    private Integer errorcode;
    private String errormsg;
    private String card_code;


    /**
     * success("123") takes the code and message from RESPONSE_SUCCESS and sets card_code to "123".
     */
    public static QrCodeOrPayCodeResponseData success(String data) {
        return success(CodeAndMsg.RESPONSE_SUCCESS, data);
    }

    public static QrCodeOrPayCodeResponseData success(ICodeAndMsg codeAndMsg, String data) {
        return success(codeAndMsg.getCode(), codeAndMsg.getMsg(), data);
    }

    @Deprecated
    public static <T> QrCodeOrPayCodeResponseData success(String code, String msg) {
        return success(code, msg, null);
    }

    /**
     * Mirrors success(String), but takes its code and message from RESPONSE_FAILURE.
     */
    public static QrCodeOrPayCodeResponseData error(String data) {
        return error(CodeAndMsg.RESPONSE_FAILURE, data);
    }

    public static QrCodeOrPayCodeResponseData error(ICodeAndMsg codeAndMsg, String data) {
        return error(codeAndMsg.getCode(), codeAndMsg.getMsg(), data);
    }

    @Deprecated
    public static <T> QrCodeOrPayCodeResponseData error(String code, String msg) {
        return error(code, msg, null);
    }

    public static QrCodeOrPayCodeResponseData error(String code, String msg, String data) {
        // Builds exactly what success(code, msg, data) builds.
        return QrCodeOrPayCodeResponseData.builder().errorcode(Integer.valueOf(code)).errormsg(msg).card_code(data).build();
    }

    public static QrCodeOrPayCodeResponseData success(String code, String msg, String data) {
        return QrCodeOrPayCodeResponseData.builder().errorcode(Integer.valueOf(code)).errormsg(msg).card_code(data).build();
    }
}
