/*
 * Holds the result, error code and message that Gson reads into each response class extending it;
 * isSuccess treats only a result of 0 as success.
 */
package jp.co.oblato.miteneGPS.api;

import com.google.gson.annotations.SerializedName;

/** レスポンスボディに共通する項目 */
public class ResponseBase {
	@SerializedName("result")
	private int result;

	@SerializedName("error")
	private Integer error;

	@SerializedName("errorMessage")
	private String errorMessage;

	public final boolean isSuccess() {
		return result == 0;
	}

	public final Integer getError() {
		return error;
	}
}
