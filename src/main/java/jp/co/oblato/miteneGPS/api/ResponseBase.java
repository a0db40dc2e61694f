package jp.co.oblato.miteneGPS.api;

import json.JsonName;

/** レスポンスボディに共通する項目 */
public class ResponseBase {
	@JsonName("result")
	private int result;

	@JsonName("error")
	private Integer error;

	@JsonName("errorMessage")
	private String errorMessage;

	/**
	 * Success is decided only by result being 0; error and errorMessage are not consulted, so a
	 * nonzero result counts as failure even when error is null.
	 */
	public final boolean isSuccess() {
		return result == 0;
	}

	public final Integer getError() {
		return error;
	}
}
