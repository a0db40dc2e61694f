package jp.co.oblato.miteneGPS.api.param;

import com.prolificinteractive.materialcalendarview.l_2;

import jp.co.oblato.miteneGPS.api.ResponseBase;

import lombok.Getter;

import app.compose.util.ComposeUtils;

import unnamed.FragmentViewModelHelper;

import json.JsonName;

public final class DeviceInfo {
	static {
		new DeviceInfo();
	}

	private DeviceInfo() {}

	public static final class Request {

		/**
		 * Identifies the device whose details are requested; only deviceId is sent.
		 */
		public Request(final long deviceId) {
			this.deviceId = deviceId;
		}

		@JsonName("deviceId")
		private long deviceId;

		@Override
		public final String toString() {
			return ComposeUtils.closeWithLong(new StringBuilder("Request(deviceId="), deviceId, ')');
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
			return deviceId == request.deviceId;
		}

		@Override
		public final int hashCode() {
			return Long.hashCode(deviceId);
		}
	}

	/**
	 * Device details; payType is boxed and may be absent, the int fields default to 0 when their
	 * keys are missing.
	 */
	public static final class Response extends ResponseBase {

		@Getter
		@JsonName("updated")
		private String updated;

		@Getter
		@JsonName("contractStatus")
		private int contractStatus;

		@Getter
		@JsonName("nextUpdateDate")
		private String nextUpdateDate;

		@Getter
		@JsonName("gpsDeviceId")
		private String gpsDeviceId;

		@Getter
		@JsonName("deviceName")
		private String deviceName;

		@Getter
		@JsonName("profileImageUrl")
		private String profileImageUrl;

		@Getter
		@JsonName("freq")
		private int freq;

		@Getter
		@JsonName("weakWifiExclusion")
		private int weakWifiExclusion;

		@Getter
		@JsonName("payType")
		private Integer payType;

		@Getter
		@JsonName("generationNo")
		private int generationNo;

		@Getter
		@JsonName("notice")
		private int notice;

		@Getter
		@JsonName("pricePlan")
		private int pricePlan;

		@Override
		public final int hashCode() {
			// updated is dereferenced directly and throws when null, while nextUpdateDate and
			// payType are null-checked; the other strings go through addStringHash.
			int result = updated.hashCode() * 31;
			result = ComposeUtils.addIntHash(contractStatus, result, 31);
			// Fields fold in declaration order with multiplier 31; adding a field means extending
			// this chain, equals and toString together in the same order.
			result = (result + (nextUpdateDate == null ? 0 : nextUpdateDate.hashCode())) * 31;
			result = FragmentViewModelHelper.addStringHash(gpsDeviceId, result, 31);
			result = FragmentViewModelHelper.addStringHash(deviceName, result, 31);
			result = FragmentViewModelHelper.addStringHash(profileImageUrl, result, 31);
			result = ComposeUtils.addIntHash(freq, result, 31);
			result = ComposeUtils.addIntHash(weakWifiExclusion, result, 31);
			result = (result + (payType != null ? payType.hashCode() : 0)) * 31;
			result = ComposeUtils.addIntHash(generationNo, result, 31);
			result = ComposeUtils.addIntHash(notice, result, 31);
			return Integer.hashCode(pricePlan) + result;
		}

		@Override
		public final String toString() {
			return ComposeUtils.closeWithInt(new StringBuilder("Response(updated=").append(updated).append(", contractStatus=")
					.append(contractStatus).append(", nextUpdateDate=").append(nextUpdateDate).append(", gpsDeviceId=")
					.append(gpsDeviceId).append(", deviceName=").append(deviceName).append(", profileImageUrl=")
					.append(profileImageUrl).append(", freq=").append(freq).append(", weakWifiExclusion=")
					.append(weakWifiExclusion).append(", payType=").append(payType).append(", generationNo=")
					.append(generationNo).append(", notice=").append(notice).append(", pricePlan="), pricePlan, ')');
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
			// Every field, boxed or primitive, takes part in equality; the inherited result and
			// error do not.
			if (!l_2.p(updated, response.updated)) {
				return false;
			}
			if (contractStatus != response.contractStatus) {
				return false;
			}
			if (!l_2.p(nextUpdateDate, response.nextUpdateDate)) {
				return false;
			}
			if (!l_2.p(gpsDeviceId, response.gpsDeviceId)) {
				return false;
			}
			if (!l_2.p(deviceName, response.deviceName)) {
				return false;
			}
			if (!l_2.p(profileImageUrl, response.profileImageUrl)) {
				return false;
			}
			if (freq != response.freq) {
				return false;
			}
			if (weakWifiExclusion != response.weakWifiExclusion) {
				return false;
			}
			if (!l_2.p(payType, response.payType)) {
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
