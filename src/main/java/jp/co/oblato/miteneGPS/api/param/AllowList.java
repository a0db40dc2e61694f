package jp.co.oblato.miteneGPS.api.param;

import com.google.android.material.datepicker.f_2;
import com.prolificinteractive.materialcalendarview.l_2;

import java.util.List;

import lombok.Getter;

import unnamed.FragmentViewModelHelper;

import json.JsonName;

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
		@JsonName("allowlist")
		private List<Domain> allowList;

		@Override
		public final String toString() {
			return FragmentViewModelHelper.closeWithObject(new StringBuilder("Response(allowList="), allowList, ')');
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
			if (!l_2.p(allowList, response.allowList)) {
				return false;
			}
			return true;
		}

		@Override
		public final int hashCode() {
			// Throws NullPointerException when allowList is null, even though equals compares
			// through l_2.p and so accepts a null list.
			return allowList.hashCode();
		}

		/**
		 * One entry of the allowlist; holds a single domain string.
		 */
		public static final class Domain {

			@Getter
			@JsonName("domain")
			private String domain;

			@Override
			public final String toString() {
				return f_2.o(new StringBuilder("Domain(domain="), domain, ')');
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
				if (!l_2.p(domain, other.domain)) {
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
