/*
 * Maps a response whose androidVersionCode key is read into appVersion, next to the result and
 * error fields inherited from ResponseBase.
 */
package jp.co.oblato.miteneGPS.api.param;

import jp.co.oblato.miteneGPS.api.ResponseBase;

import com.google.gson.annotations.SerializedName;

public final class AppVersion {
	static {
		new AppVersion();
	}

	private AppVersion() {}

	public static final class Response extends ResponseBase {

		public final int getAppVersion() {
			return appVersion;
		}

		@SerializedName("androidVersionCode")
		private int appVersion;

		@Override
		public final String toString() {
			return new StringBuilder("Response(appVersion=").append(appVersion).append(')').toString();
		}

		/**
		 * Compares only appVersion, so a failed and a successful response carrying the same
		 * version code are equal; hashCode likewise hashes appVersion alone.
		 */
		@Override
		public final boolean equals(final Object o) {
			if (this == o) {
				return true;
			}
			if (!(o instanceof Response)) {
				return false;
			}
			final Response response = (Response) o;
			return appVersion == response.appVersion;
		}

		@Override
		public final int hashCode() {
			return Integer.hashCode(appVersion);
		}
	}
}
