/*
 * Builds the JSON request body naming a device and a user to delete from it; deleteUserId is a
 * boxed Long, so callers may pass null for it.
 */
package jp.co.oblato.miteneGPS.api.param;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class DeleteDeviceFollower {
	static {
		new DeleteDeviceFollower();
	}

	private DeleteDeviceFollower() {}

	public static final class Request {

		public Request(final long deviceId, final Long deleteUserId) {
			this.deviceId = deviceId;
			this.deleteUserId = deleteUserId;
		}

		@SerializedName("deviceId")
		private long deviceId;

		@SerializedName("deleteUserId")
		private Long deleteUserId;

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
			// Compares the boxed ids by value through Intrinsics.areEqual, not by reference.
			if (!Intrinsics.areEqual(deleteUserId, request.deleteUserId)) {
				return false;
			}
			return true;
		}

		@Override
		public final int hashCode() {
			final int result = Long.hashCode(deviceId) * 31;
			// Adds 0 for a null deleteUserId, which keeps the hash consistent with the null-safe
			// equals; Request(5, null) hashes to 5 * 31 + 0 = 155.
			return result + (deleteUserId == null ? 0 : deleteUserId.hashCode());
		}

		@Override
		public final String toString() {
			return "Request(deviceId=" + deviceId + ", deleteUserId=" + deleteUserId + ")";
		}
	}
}
