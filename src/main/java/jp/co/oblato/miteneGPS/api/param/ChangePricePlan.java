/*
 * Builds the JSON request body for a price plan change, carrying a device id, an int plan number
 * and a processing date string under the keys deviceId, pricePlan and processingDate. Instances
 * behave as value objects, with equality and hash covering all three fields.
 */
package jp.co.oblato.miteneGPS.api.param;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class ChangePricePlan {
	static {
		new ChangePricePlan();
	}

	private ChangePricePlan() {}

	public static final class Request {

		@SerializedName("deviceId")
		private long deviceId;

		@SerializedName("pricePlan")
		private int pricePlan;

		@SerializedName("processingDate")
		private String processingDate;

		/**
		 * Takes its arguments in the reverse of field order (date, plan, device id), so callers
		 * must pass them in that order.
		 */
		public Request(final String processingDate, final int pricePlan, final long deviceId) {
			this.deviceId = deviceId;
			this.pricePlan = pricePlan;
			this.processingDate = processingDate;
		}

		@Override
		public final int hashCode() {
			// Folds the fields as (hash(deviceId) * 31 + pricePlan) * 31 + hash(processingDate);
			// processingDate must be non-null before a request is hashed.
			int result = Long.hashCode(deviceId) * 31;
			result = (Integer.hashCode(pricePlan) + result) * 31;
			return processingDate.hashCode() + result;
		}

		@Override
		public final String toString() {
			return new StringBuilder("Request(deviceId=").append(deviceId).append(", pricePlan=")
					.append(pricePlan).append(", processingDate=").append(processingDate).append(')').toString();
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
			if (deviceId != request.deviceId) {
				return false;
			}
			if (pricePlan != request.pricePlan) {
				return false;
			}
			if (!Intrinsics.areEqual(processingDate, request.processingDate)) {
				return false;
			}
			return true;
		}
	}
}
