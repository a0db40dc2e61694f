package jp.co.oblato.miteneGPS.api.param;

import com.google.android.material.datepicker.f_2;
import com.prolificinteractive.materialcalendarview.l_2;

import json.JsonName;

public final class CheckInviteCode {
	static {
		new CheckInviteCode();
	}

	private CheckInviteCode() {}

	/**
	 * Carries the invite code to be checked; a null code makes hashCode throw.
	 */
	public static final class Request {

		@JsonName("inviteCode")
		private String inviteCode;

		public Request(final String inviteCode) {
			this.inviteCode = inviteCode;
		}

		@Override
		public final String toString() {
			return f_2.o(new StringBuilder("Request(inviteCode="), inviteCode, ')');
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
			if (!l_2.p(inviteCode, request.inviteCode)) {
				return false;
			}
			return true;
		}

		@Override
		public final int hashCode() {
			return inviteCode.hashCode();
		}
	}
}
