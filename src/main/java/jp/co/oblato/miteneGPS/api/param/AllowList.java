package jp.co.oblato.miteneGPS.api.param;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import lombok.Getter;

import com.google.gson.annotations.SerializedName;

public final class AllowList {
	static {
		new AllowList();
	}

	private AllowList() {}

	public static final class Response {

		/**
		 * Populated only by JSON deserialisation; it stays null when the response has no allowlist
		 * key.
		 */
		@Getter
		@SerializedName("allowlist")
		private List<Domain> allowList;

		/** The allowed domains (written out: Kotlin callers don't see Lombok's getter). */
		public final List<Domain> getAllowList() {
			return allowList;
		}

		@Override
		public final String toString() {
			return new StringBuilder("Response(allowList=").append(allowList).append(')').toString();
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
			if (!Intrinsics.areEqual(allowList, response.allowList)) {
				return false;
			}
			return true;
		}

		@Override
		public final int hashCode() {
			// Throws NullPointerException when allowList is null, even though equals compares
			// through Intrinsics.areEqual and so accepts a null list.
			return allowList.hashCode();
		}

		/**
		 * One entry of the allowlist; holds a single domain string.
		 */
		public static final class Domain {

			@Getter
			@SerializedName("domain")
			private String domain;

			/** The domain (written out: Kotlin callers don't see Lombok's getter). */
			public final String getDomain() {
				return domain;
			}

			@Override
			public final String toString() {
				return new StringBuilder("Domain(domain=").append(domain).append(')').toString();
			}

			@Override
			public final boolean equals(final Object o) {
				if (this == o) {
					return true;
				}
				if (!(o instanceof Domain)) {
					return false;
				}
				final Domain other = (Domain) o;
				if (!Intrinsics.areEqual(domain, other.domain)) {
					return false;
				}
				return true;
			}

			@Override
			public final int hashCode() {
				// Throws NullPointerException for a Domain whose domain was absent from the JSON.
				return domain.hashCode();
			}
		}
	}
}
