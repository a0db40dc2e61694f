/*
 * Maps a response carrying a follower code string and an expirationSecond count, which Gson reads
 * from the keys of the same names, on top of ResponseBase's result and error fields. Equality and
 * hash cover only these two fields and ignore the inherited ones.
 */
package jp.co.oblato.miteneGPS.api.param;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.miteneGPS.api.ResponseBase;

import com.google.gson.annotations.SerializedName;

public final class CreateFollowerCode {
	static {
		new CreateFollowerCode();
	}

	private CreateFollowerCode() {}

	public static final class Response extends ResponseBase {

		public final String getFollowerCode() {
			return followerCode;
		}

		/**
		 * Holds the int default 0 when the key is absent, because Gson leaves fields with no
		 * matching key untouched.
		 */
		public final int getExpirationSecond() {
			return expirationSecond;
		}

		@SerializedName("followerCode")
		private String followerCode;

		@SerializedName("expirationSecond")
		private int expirationSecond;

		@Override
		public final String toString() {
			return new StringBuilder("Response(followerCode=").append(followerCode).append(", expirationSecond=").append(
					expirationSecond).append(')').toString();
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
			if (!Intrinsics.areEqual(followerCode, response.followerCode)) {
				return false;
			}
			return expirationSecond == response.expirationSecond;
		}

		@Override
		public final int hashCode() {
			// Computes 31 * followerCode.hashCode() + expirationSecond, so followerCode must be
			// non-null here.
			final int result = followerCode.hashCode() * 31;
			return Integer.hashCode(expirationSecond) + result;
		}
	}
}
