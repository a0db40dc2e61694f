/*
 * Maps a response holding deleteDeviceList, a list of entries that each carry a gpsDeviceId and a
 * deleteDate string, and makes both the response and its entries Parcelable. Writing goes through
 * Response.writeToParcel, which hands the list to writeTypedList, and that calls each entry's
 * writeToParcel. Reading reverses the path through Response.CREATOR, which fills a new ArrayList
 * using DeleteDevice.CREATOR. Only the list crosses the parcel, and the inherited ResponseBase
 * fields do not.
 */
package jp.co.oblato.miteneGPS.api.param;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import jp.co.oblato.miteneGPS.api.ResponseBase;

import lombok.Getter;

import com.google.gson.annotations.SerializedName;

public final class DeleteAccount {
	static {
		new DeleteAccount();
	}

	private DeleteAccount() {}

	public static final class Response extends ResponseBase implements Parcelable {

		@Getter
		@SerializedName("deleteDeviceList")
		private List<DeleteDevice> deleteDeviceList;

		/**
		 * Used by CREATOR when unparceling, while Gson fills deleteDeviceList directly from JSON.
		 */
		public Response(final List<DeleteDevice> deleteDeviceList) {
			this.deleteDeviceList = deleteDeviceList;
		}

		public final List<DeleteDevice> getDeleteDeviceList() {
			return deleteDeviceList;
		}

		public static final class DeleteDevice implements Parcelable {

			public DeleteDevice(final String gpsDeviceId, final String deleteDate) {
				this.gpsDeviceId = gpsDeviceId;
				this.deleteDate = deleteDate;
			}

			public final String getGpsDeviceId() {
				return gpsDeviceId;
			}

			public final String getDeleteDate() {
				return deleteDate;
			}

			@SerializedName("gpsDeviceId")
			private String gpsDeviceId;

			@SerializedName("deleteDate")
			private String deleteDate;

			@Override
			public final void writeToParcel(final Parcel parcel, final int flags) {
				// Writes gpsDeviceId and then deleteDate; DeleteDevice.CREATOR reads them back in
				// this same order, so the two methods must change together.
				parcel.writeString(gpsDeviceId);
				parcel.writeString(deleteDate);
			}

			@Override
			public final int describeContents() {
				// A value of 0 means the parcel holds no file descriptors.
				return 0;
			}

			@Override
			public final String toString() {
				return new StringBuilder("DeleteDevice(gpsDeviceId=").append(gpsDeviceId).append(", deleteDate=").append(
						deleteDate).append(')').toString();
			}

			@Override
			public final boolean equals(final Object o) {
				if (this == o) {
					return true;
				}
				if (!(o instanceof DeleteDevice)) {
					return false;
				}
				final DeleteDevice device = (DeleteDevice) o;
				if (!Intrinsics.areEqual(gpsDeviceId, device.gpsDeviceId)) {
					return false;
				}
				if (!Intrinsics.areEqual(deleteDate, device.deleteDate)) {
					return false;
				}
				return true;
			}

			@Override
			public final int hashCode() {
				// Computes 31 * hash(gpsDeviceId) + hash(deleteDate), so both strings must be
				// non-null; this always holds for entries built by CREATOR.
				final int result = gpsDeviceId.hashCode() * 31;
				return deleteDate.hashCode() + result;
			}

			public static final Creator<DeleteDevice> CREATOR = new Creator<DeleteDevice>() {
				@Override
				public DeleteDevice createFromParcel(final Parcel parcel) {
					final String gpsDeviceId = parcel.readString();
					final String deleteDate = parcel.readString();
					// Replaces null strings read from the parcel with empty ones, so an entry
					// written with null fields comes back with empty strings in their place.
					return new DeleteDevice(
							gpsDeviceId == null ? "" : gpsDeviceId,
							deleteDate == null ? "" : deleteDate
					);
				}

				@Override
				public DeleteDevice[] newArray(final int size) {
					return new DeleteDevice[size];
				}
			};
		}

		@Override
		public final void writeToParcel(final Parcel parcel, final int flags) {
			// Writes only the list and leaves out result, error and errorMessage from
			// ResponseBase, so an unparceled Response has result 0 and its isSuccess returns true.
			parcel.writeTypedList(deleteDeviceList);
		}

		@Override
		public final int describeContents() {
			return 0;
		}

		@Override
		public final String toString() {
			return new StringBuilder("Response(deleteDeviceList=").append(deleteDeviceList).append(')').toString();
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
			if (!Intrinsics.areEqual(deleteDeviceList, response.deleteDeviceList)) {
				return false;
			}
			return true;
		}

		@Override
		public final int hashCode() {
			// Gives a null list a hash of 0, consistent with equals, which treats two null lists
			// as equal.
			return deleteDeviceList == null ? 0 : deleteDeviceList.hashCode();
		}

		public static final Creator<Response> CREATOR = new Creator<Response>() {
			@Override
			public Response createFromParcel(final Parcel parcel) {
				final List<DeleteDevice> deviceList = new ArrayList<>();
				parcel.readTypedList(deviceList, DeleteDevice.CREATOR);
				return new Response(deviceList);
			}

			@Override
			public Response[] newArray(final int size) {
				return new Response[size];
			}
		};
	}
}
