package jp.co.oblato.miteneGPS.api.param;

import com.google.android.material.datepicker.f_2;
import com.prolificinteractive.materialcalendarview.l_2;

import app.compose.util.ComposeUtils;

import json.JsonName;

public final class ChangePricePlan {
	static {
		new ChangePricePlan();
	}

	private ChangePricePlan() {}

	public static final class Request {

		@JsonName("deviceId")
		private long deviceId;

		@JsonName("pricePlan")
		private int pricePlan;

		@JsonName("processingDate")
		private String processingDate;

		/**
		 * Argument order differs from field order: processingDate comes first and deviceId last,
		 * so callers must not pass ids positionally by field layout.
		 */
		public Request(final String processingDate, final int pricePlan, final long deviceId) {
			this.deviceId = deviceId;
			this.pricePlan = pricePlan;
			this.processingDate = processingDate;
		}

		@Override
		public final int hashCode() {
			// Folds deviceId, pricePlan and processingDate in that order with multiplier 31,
			// matching the field order equals checks.
			int result = Long.hashCode(deviceId) * 31;
			result = ComposeUtils.addIntHash(pricePlan, result, 31);
			// processingDate must be non-null here or hashCode throws.
			return processingDate.hashCode() + result;
		}

		@Override
		public final String toString() {
			return f_2.o(new StringBuilder("Request(deviceId=").append(deviceId).append(", pricePlan=")
					.append(pricePlan).append(", processingDate="), processingDate, ')');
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
			if (!l_2.p(processingDate, request.processingDate)) {
				return false;
			}
			return true;
		}
	}
}
