/*
 * Builds the JSON request body that names a device and a user to add to it, which Gson writes
 * under the keys deviceId and addUserId.
 */
package jp.co.oblato.miteneGPS.api.param;

import com.google.gson.annotations.SerializedName;

public final class AddDeviceFollower {
	static {
		new AddDeviceFollower();
	}

	private AddDeviceFollower() {}

	public static final class Request {

		public Request(final long deviceId, final long addUserId) {
			this.deviceId = deviceId;
			this.addUserId = addUserId;
		}

		@SerializedName("deviceId")
		private long deviceId;

		@SerializedName("addUserId")
		private long addUserId;

		@Override
		public final String toString() {
			return new StringBuilder("Request(deviceId=").append(deviceId).append(", addUserId=").append(addUserId).append(')').toString();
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
			return addUserId == request.addUserId;
		}

		@Override
		public final int hashCode() {
			// Combines both ids as 31 * hash(deviceId) + hash(addUserId), matching equals, which
			// compares the same two fields; Request(1, 2) hashes to 31 + 2 = 33.
			final int result = Long.hashCode(deviceId) * 31;
			return Long.hashCode(addUserId) + result;
		}
	}
}
