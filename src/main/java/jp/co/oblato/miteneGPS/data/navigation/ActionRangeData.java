/*
 * Holds a year and month with two non-null strings, goOften and all, and carries them between
 * Android components as a Parcelable; equality, hashing and toString cover all four fields.
 */
package jp.co.oblato.miteneGPS.data.navigation;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings("unused")
public final class ActionRangeData implements Parcelable {
	public final int year;
	public final int month;
	@NonNull
	public final String goOften;
	@NonNull
	public final String all;
	
	public ActionRangeData(@NonNull String goOften, int year, int month, @NonNull String all) {
		this.year = year;
		this.month = month;
		this.goOften = goOften;
		this.all = all;
	}
	
	public final int describeContents() {
		return 0;
	}
	
	public static final Parcelable.Creator<ActionRangeData> CREATOR = new Parcelable.Creator<ActionRangeData>() {
		@Override
		public ActionRangeData createFromParcel(Parcel in) {
			// The parcel holds year, month, goOften, all in the order writeToParcel wrote them, so
			// the reads keep that order and only the call below reorders them, since the
			// constructor takes goOften first.
			int year = in.readInt();
			int month = in.readInt();
			String goOften = in.readString();
			String all = in.readString();
			return new ActionRangeData(goOften, year, month, all);
		}
		
		@Override
		public ActionRangeData[] newArray(int size) {
			return new ActionRangeData[size];
		}
	};
	
	@Override
	public final void writeToParcel(@NonNull Parcel dest, int flags) {
		dest.writeInt(year);
		dest.writeInt(month);
		dest.writeString(goOften);
		dest.writeString(all);
	}
	
	@Override
	public final boolean equals(@Nullable Object other) {
		if(this == other) {
			return true;
		}
		if(!(other instanceof ActionRangeData)) {
			return false;
		}
		ActionRangeData that = (ActionRangeData)other;
		if(year != that.year) {
			return false;
		}
		if(month != that.month) {
			return false;
		}
		if(!Intrinsics.areEqual(goOften, that.goOften)) {
			return false;
		}
		if(!Intrinsics.areEqual(all, that.all)) {
			return false;
		}
		return true;
	}
	
	@Override
	public final int hashCode() {
		// Computes ((year * 31 + month) * 31 + goOften hash) * 31 + all hash; year 1 and month 2
		// give 33, times 31 is 1023, before the two string hashes are mixed in.
		return all.hashCode() + (((Integer.hashCode(year) * 31 + month) * 31 + goOften.hashCode()) * 31);
	}
	
	@Override
	@NonNull
	public final String toString() {
		return "ActionRangeData(year=" + year + ", month=" + month + ", goOften=" + goOften + ", all=" + all + ")";
	}
}
