/*
 * Builds a response with an integer error code, a message, an access token and its validity time.
 * Static factories accept a code and message as strings or from an ICodeAndMsg, and copy only the
 * token fields from a given instance. The shorter overloads fill in CodeAndMsg.RESPONSE_SUCCESS or
 * RESPONSE_FAILURE, and every path ends in the three-argument success or error builder.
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
@Builder
@NoArgsConstructor
@Accessors(chain = true)
public class QrTokenResponseData {

    private Integer errcode;

    private String errmsg;

    private String access_token;

    private String valid_time;

    public static QrTokenResponseData success(QrTokenResponseData data) {
        return QrTokenResponseData.success(CodeAndMsg.RESPONSE_SUCCESS, data);
    }

    public static QrTokenResponseData success(ICodeAndMsg codeAndMsg, QrTokenResponseData data) {
        return QrTokenResponseData.success(codeAndMsg.getCode(), codeAndMsg.getMsg(), data);
    }

    @Deprecated
    public static <T> QrTokenResponseData success(String code, String msg) {
        return QrTokenResponseData.success(code, msg, null);
    }

    public static QrTokenResponseData error(QrTokenResponseData data) {
        return QrTokenResponseData.error(CodeAndMsg.RESPONSE_FAILURE, data);
    }

    public static QrTokenResponseData error(ICodeAndMsg codeAndMsg, QrTokenResponseData data) {
        return QrTokenResponseData.error(codeAndMsg.getCode(), codeAndMsg.getMsg(), data);
    }

    @Deprecated
    public static <T> QrTokenResponseData error(String code, String msg) {
        return QrTokenResponseData.error(code, msg, null);
    }

    /**
     * Integer.valueOf throws NumberFormatException when code is null or not numeric. The errcode
     * and errmsg of data are ignored: only access_token and valid_time are copied, and a null data
     * leaves both null.
     */
    public static QrTokenResponseData error(String code, String msg, QrTokenResponseData data) {
        return QrTokenResponseData.builder()
                .errcode(Integer.valueOf(code))
                .errmsg(msg)
                .access_token(data == null ? null : data.getAccess_token())
                .valid_time(data == null ? null : data.getValid_time())
                .build();
    }

    /**
     * Builds exactly as error does, so only the code and message passed in tell a success from a
     * failure.
     */
    public static QrTokenResponseData success(String code, String msg, QrTokenResponseData data) {
        return QrTokenResponseData.builder()
                .errcode(Integer.valueOf(code))
                .errmsg(msg)
                .access_token(data == null ? null : data.getAccess_token())
                .valid_time(data == null ? null : data.getValid_time())
                .build();
    }
}
