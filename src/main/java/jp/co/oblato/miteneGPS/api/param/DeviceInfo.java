/*
 * Pairs a request that names one device by its numeric id with the response describing that
 * device. Gson fills the twelve Response fields from the JSON keys in their annotations, beside
 * ResponseBase's result and error, and Lombok @Getter generates their accessors. Equality, hash
 * and toString all walk the twelve fields in declaration order and ignore the inherited ones, so
 * two responses that differ only in result compare equal.
 */
package jp.co.oblato.miteneGPS.api.param;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.miteneGPS.api.ResponseBase;

import lombok.Getter;

import com.google.gson.annotations.SerializedName;

public final class DeviceInfo {
	static {
		new DeviceInfo();
	}

	private DeviceInfo() {}

	public static final class Request {

		public Request(final long deviceId) {
			this.deviceId = deviceId;
		}

		@SerializedName("deviceId")
		private long deviceId;

		@Override
		public final String toString() {
			return new StringBuilder("Request(deviceId=").append(deviceId).append(')').toString();
		}

		@Override
		public final boolean equals(final Object o) {
			if (this == o) {
				return true;
			}
			if (!(o instanceof Request)) {
				return false;
			}
			final Request request = (Request) o;
			// Treats two requests as equal exactly when their device ids match; hashCode uses
			// Long.hashCode, so id 7 hashes to 7.
			return deviceId == request.deviceId;
		}

		@Override
		public final int hashCode() {
			return Long.hashCode(deviceId);
		}
	}

	public static final class Response extends ResponseBase {

		@Getter
		@SerializedName("updated")
		private String updated;

		@Getter
		@SerializedName("contractStatus")
		private int contractStatus;

		@Getter
		@SerializedName("nextUpdateDate")
		private String nextUpdateDate;

		@Getter
		@SerializedName("gpsDeviceId")
		private String gpsDeviceId;

		@Getter
		@SerializedName("deviceName")
		private String deviceName;

		@Getter
		@SerializedName("profileImageUrl")
		private String profileImageUrl;

		@Getter
		@SerializedName("freq")
		private int freq;

		@Getter
		@SerializedName("weakWifiExclusion")
		private int weakWifiExclusion;

		/**
		 * Boxed, unlike the other int fields, so a payType that is missing from the JSON stays
		 * null rather than becoming 0; equals and hashCode both handle that null.
		 */
		@Getter
		@SerializedName("payType")
		private Integer payType;

		@Getter
		@SerializedName("generationNo")
		private int generationNo;

		@Getter
		@SerializedName("notice")
		private int notice;

		@Getter
		@SerializedName("pricePlan")
		private int pricePlan;

		@Override
		public final int hashCode() {
			// updated is dereferenced directly and throws when null, while nextUpdateDate and
			// payType are null-checked; the other strings are dereferenced directly too.
			int result = updated.hashCode() * 31;
			result = (Integer.hashCode(contractStatus) + result) * 31;
			result = (result + (nextUpdateDate == null ? 0 : nextUpdateDate.hashCode())) * 31;
			result = (gpsDeviceId.hashCode() + result) * 31;
			result = (deviceName.hashCode() + result) * 31;
			result = (profileImageUrl.hashCode() + result) * 31;
			result = (Integer.hashCode(freq) + result) * 31;
			result = (Integer.hashCode(weakWifiExclusion) + result) * 31;
			result = (result + (payType != null ? payType.hashCode() : 0)) * 31;
			result = (Integer.hashCode(generationNo) + result) * 31;
			result = (Integer.hashCode(notice) + result) * 31;
			// Each step multiplies the running total by 31 before adding the next field's hash, in
			// declaration order, and an int field's hash is its own value; so a change of 1 in
			// pricePlan, added in the last step, shifts the hash by exactly 1.
			return Integer.hashCode(pricePlan) + result;
		}

		@Override
		public final String toString() {
			// Prints all twelve fields in declaration order and shows any null field as "null".
			return new StringBuilder("Response(updated=").append(updated).append(", contractStatus=")
					.append(contractStatus).append(", nextUpdateDate=").append(nextUpdateDate).append(", gpsDeviceId=")
					.append(gpsDeviceId).append(", deviceName=").append(deviceName).append(", profileImageUrl=")
					.append(profileImageUrl).append(", freq=").append(freq).append(", weakWifiExclusion=")
					.append(weakWifiExclusion).append(", payType=").append(payType).append(", generationNo=")
					.append(generationNo).append(", notice=").append(notice).append(", pricePlan=").append(pricePlan).append(')').toString();
		}

		@Override
		public final boolean equals(final Object o) {
			if (this == o) {
				return true;
			}
			if (!(o instanceof Response)) {
				return false;
			}
			final Response response = (Response) o;
			// Compares references with Intrinsics.areEqual, which accepts nulls on both sides, and
			// ints with ==, returning false at the first field that differs.
			if (!Intrinsics.areEqual(updated, response.updated)) {
				return false;
			}
			if (contractStatus != response.contractStatus) {
				return false;
			}
			if (!Intrinsics.areEqual(nextUpdateDate, response.nextUpdateDate)) {
				return false;
			}
			if (!Intrinsics.areEqual(gpsDeviceId, response.gpsDeviceId)) {
				return false;
			}
			if (!Intrinsics.areEqual(deviceName, response.deviceName)) {
				return false;
			}
			if (!Intrinsics.areEqual(profileImageUrl, response.profileImageUrl)) {
				return false;
			}
			if (freq != response.freq) {
				return false;
			}
			if (weakWifiExclusion != response.weakWifiExclusion) {
				return false;
			}
			if (!Intrinsics.areEqual(payType, response.payType)) {
				return false;
			}
			if (generationNo != response.generationNo) {
				return false;
			}
			if (notice != response.notice) {
				return false;
			}
			return pricePlan == response.pricePlan;
		}
	}
}
