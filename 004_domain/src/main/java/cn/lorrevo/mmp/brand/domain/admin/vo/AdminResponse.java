package cn.lorrevo.mmp.brand.domain.admin.vo;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.pcgroup.framework.common.entity.IRestCode;
import com.pcgroup.framework.common.entity.RestCode;
import lombok.AllArgsConstructor;
import lombok.NoArgsConstructor;

/**
 * Lombok is not used for getters and setters because the accessors are named
 * getResultCode/getResultMessage while the fields stay code/msg; null fields are left out of the
 * JSON.
 */
@AllArgsConstructor
@NoArgsConstructor
@JsonInclude(JsonInclude.Include.NON_NULL)
public class AdminResponse<T> {

	/**
	 * 响应代码
	 */
	private String code;

	/**
	 * 响应消息
	 */
	private String msg;

	/**
	 * 响应承载数据
	 */
	private T data;

	/**
	 * 默认成功code
	 *
	 * @return
	 */
	public static AdminResponse success() {
		return success(RestCode.SUCCESS);
	}

	/**
	 * success IRestCode
	 *
	 * @param restCode
	 * @return
	 */
	public static AdminResponse success(IRestCode restCode) {
		return success(restCode, null);
	}

	/**
	 * success body 默认成功code
	 *
	 * @param body
	 * @param <T>
	 * @return
	 */
	public static <T> AdminResponse<T> success(T body) {
		return success(RestCode.SUCCESS, body);
	}

	/**
	 * success IRestCode body
	 *
	 * @param restCode
	 * @param body
	 * @param <T>
	 * @return
	 */
	public static <T> AdminResponse<T> success(IRestCode restCode, T body) {
		return success(restCode.getCode(), restCode.getMessage(), body);
	}

	/**
	 * success resultCode resultMessage
	 *
	 * @param resultCode
	 * @param msg
	 * @return
	 */
	public static AdminResponse success(String resultCode, String msg) {
		return success(resultCode, msg, null);
	}

	/**
	 * success resultCode resultMessage body
	 *
	 * @param code
	 * @param message
	 * @param body
	 * @param <T>
	 * @return
	 */
	public static <T> AdminResponse success(String code, String message, T body) {
		// Returns the raw type, so callers lose the body's type parameter; the builder's own
		// fields are unused and the values are set through the chained setters.
		return AdminResponse.<T>builder().build().setResultCode(code).setResultMessage(message).setData(body);
	}

	/**
	 * success resultCode
	 *
	 * @param resultCode
	 * @return
	 */
	public static AdminResponse successCode(String resultCode) {
		return successCode(resultCode, null);
	}

	/**
	 * success resultCode body
	 *
	 * @param resultCode
	 * @param body
	 * @return
	 */
	public static <T> AdminResponse<T> successCode(String resultCode, T body) {
		// Keeps the standard success message but lets the caller choose any code, which then
		// decides what isSuccess reports.
		return AdminResponse.success(resultCode, RestCode.SUCCESS.getMessage(), body);
	}

	/**
	 * success resultMessage
	 *
	 * @param resultMessage
	 * @return
	 */
	public static AdminResponse successMessage(String resultMessage) {
		return successMessage(resultMessage, null);
	}

	/**
	 * success resultMessage body
	 *
	 * @param resultMessage
	 * @param body
	 * @param <T>
	 * @return
	 */
	public static <T> AdminResponse<T> successMessage(String resultMessage, T body) {
		return AdminResponse.success(RestCode.SUCCESS.getCode(), resultMessage, body);
	}

	/**
	 * error 默认code
	 *
	 * @return
	 */
	public static AdminResponse error() {
		return error(RestCode.FAILURE);
	}

	/**
	 * error IRestCode
	 *
	 * @param restCode
	 * @return
	 */
	public static AdminResponse error(IRestCode restCode) {
		return error(restCode.getCode(), restCode.getMessage());
	}

	/**
	 * error body 默认code
	 *
	 * @param body
	 * @param <T>
	 * @return
	 */
	public static <T> AdminResponse<T> error(T body) {
		return error(RestCode.FAILURE, body);
	}

	/**
	 * error restCode body
	 *
	 * @param restCode
	 * @param body
	 * @param <T>
	 * @return
	 */
	public static <T> AdminResponse<T> error(IRestCode restCode, T body) {
		return error(restCode.getCode(), restCode.getMessage(), body);
	}

	/**
	 * error resultCode resultMessage
	 *
	 * @param resultCode
	 * @param resultMessage
	 * @return
	 */
	public static AdminResponse error(String resultCode, String resultMessage) {
		return error(resultCode, resultMessage, null);
	}

	/**
	 * error resultCode resultMessage body
	 *
	 * @param resultCode
	 * @param resultMessage
	 * @param body
	 * @param <T>
	 * @return
	 */
	public static <T> AdminResponse error(String resultCode, String resultMessage, T body) {
		// Identical to the success path; only the code passed in tells an error apart from a
		// success.
		return AdminResponse.<T>builder().build().setResultCode(resultCode).setResultMessage(resultMessage).setData(body);
	}

	/**
	 * error resultCode
	 *
	 * @param resultCode
	 * @return
	 */
	public static AdminResponse errorCode(String resultCode) {
		return errorCode(resultCode, null);
	}

	/**
	 * error resultCode body
	 *
	 * @param resultCode
	 * @param body
	 * @param <T>
	 * @return
	 */
	public static <T> AdminResponse<T> errorCode(String resultCode, T body) {
		return AdminResponse.error(resultCode, RestCode.FAILURE.getMessage(), body);
	}

	/**
	 * error resultMessage
	 *
	 * @param resultMessage
	 * @return
	 */
	public static AdminResponse errorMessage(String resultMessage) {
		return errorMessage(resultMessage, null);
	}

	/**
	 * error resultMessage body
	 *
	 * @param resultMessage
	 * @param body
	 * @param <T>
	 * @return
	 */
	public static <T> AdminResponse<T> errorMessage(String resultMessage, T body) {
		return AdminResponse.error(RestCode.FAILURE.getCode(), resultMessage, body);
	}


	/**
	 * 是否成功
	 *
	 * @return
	 */
	@JsonIgnore
	public boolean isSuccess() {
		// Success means the code exactly equals RestCode.SUCCESS; a null code or any other code
		// counts as an error.
		return RestCode.SUCCESS.getCode().equals(getResultCode());
	}

	/**
	 * 是否失败
	 *
	 * @return
	 */
	@JsonIgnore
	public boolean isError() {
		return !isSuccess();
	}

	/**
	 * 变形
	 *
	 * @param resultCode
	 * @return
	 */
	public AdminResponse<T> mutate(IRestCode resultCode) {
		// Changes this instance in place and keeps the data, so any other holder of the same
		// response sees the new code and message.
		setResultCode(resultCode.getCode());
		setResultMessage(resultCode.getMessage());
		return this;
	}

	public static <T> AdminResponse.ResponseBuilder<T> builder() {
		// Raw construction, so the compiler gives an unchecked warning; the element type comes
		// only from the call site.
		return new ResponseBuilder();
	}

	public String getResultCode() {
		return code;
	}

	public String getResultMessage() {
		return msg;
	}

	public T getData() {
		return data;
	}

	public AdminResponse<T> setResultCode(String code) {
		this.code = code;
		return this;
	}

	public AdminResponse<T> setResultMessage(String msg) {
		this.msg = msg;
		return this;
	}

	public AdminResponse<T> setData(T data) {
		this.data = data;
		return this;
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof AdminResponse)) {
			return false;
		}
		AdminResponse<?> other = (AdminResponse<?>) o;
		// The canEqual check keeps equality symmetric if a subclass overrides canEqual.
		if (!other.canEqual(this)) {
			return false;
		}
		Object thisResultCode = getResultCode();
		Object otherResultCode = other.getResultCode();
		if (thisResultCode == null ? otherResultCode != null : !thisResultCode.equals(otherResultCode)) {
			return false;
		}
		Object thisResultMessage = getResultMessage();
		Object otherResultMessage = other.getResultMessage();
		if (thisResultMessage == null ? otherResultMessage != null : !thisResultMessage.equals(otherResultMessage)) {
			return false;
		}
		Object thisData = getData();
		Object otherData = other.getData();
		if (thisData == null ? otherData != null : !thisData.equals(otherData)) {
			return false;
		}
		return true;
	}

	protected boolean canEqual(Object other) {
		return other instanceof AdminResponse;
	}

	@Override
	public int hashCode() {
		int result = 1;
		Object resultCode = getResultCode();
		// Each field is folded in as result*59 plus its hash, with 43 standing in for null, so
		// equal responses always get equal hashes.
		result = result * 59 + (resultCode == null ? 43 : resultCode.hashCode());
		Object resultMessage = getResultMessage();
		result = result * 59 + (resultMessage == null ? 43 : resultMessage.hashCode());
		Object resultData = getData();
		result = result * 59 + (resultData == null ? 43 : resultData.hashCode());
		return result;
	}

	@Override
	public String toString() {
		return "AdminResponse(code=" + getResultCode() + ", msg=" + getResultMessage() + ", data=" + getData() + ")";
	}

	public static class ResponseBuilder<T> {
		private String code;
		private String msg;
		private T data;

		ResponseBuilder() {
		}

		public AdminResponse.ResponseBuilder<T> code(String code) {
			this.code = code;
			return this;
		}

		public AdminResponse.ResponseBuilder<T> msg(String msg) {
			this.msg = msg;
			return this;
		}

		public AdminResponse.ResponseBuilder<T> data(T data) {
			this.data = data;
			return this;
		}

		public AdminResponse<T> build() {
			// Raw construction skips generic checks on data; a wrong type shows up only when it is
			// read.
			return new AdminResponse(this.code, this.msg, this.data);
		}

		public String toString() {
			return "AdminResponse.ResponseBuilder(code=" + this.code + ", msg=" + this.msg + ", data=" + this.data + ")";
		}
	}

}
