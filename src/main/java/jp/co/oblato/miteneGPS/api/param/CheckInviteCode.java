/*
 * Wraps one invite code string as the JSON request body under the key inviteCode, with equality
 * and hash based on that string.
 */
package jp.co.oblato.miteneGPS.api.param;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class CheckInviteCode {
	static {
		new CheckInviteCode();
	}

	private CheckInviteCode() {}

	public static final class Request {

		@SerializedName("inviteCode")
		private String inviteCode;

		public Request(final String inviteCode) {
			this.inviteCode = inviteCode;
		}

		@Override
		public final String toString() {
			return new StringBuilder("Request(inviteCode=").append(inviteCode).append(')').toString();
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
			// Intrinsics.areEqual compares null-safely, so two requests with null codes are equal.
			if (!Intrinsics.areEqual(inviteCode, request.inviteCode)) {
				return false;
			}
			return true;
		}

		@Override
		public final int hashCode() {
			// Uses the code's own String hash, so inviteCode must be non-null before a request is
			// hashed.
			return inviteCode.hashCode();
		}
	}
}
