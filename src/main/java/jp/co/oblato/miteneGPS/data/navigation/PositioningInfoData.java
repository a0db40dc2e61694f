/*
 * Holds one positioning fix as a Parcelable: a date string, battery, coordinates, accuracy and
 * three int codes. The constructor also derives searchRadius from the accuracy. The radius is
 * never written to the parcel; CREATOR rebuilds it by sending the parcel's values back through the
 * same constructor. Equality and hashing cover the eight constructor fields. Because searchRadius
 * follows from accuracy, two equal instances also share the same radius.
 */
package jp.co.oblato.miteneGPS.data.navigation;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings("unused")
public final class PositioningInfoData implements Parcelable {
    public static final Companion companion = new Companion();

    public static final Parcelable.Creator<PositioningInfoData> CREATOR = new Parcelable.Creator<PositioningInfoData>() {
        @Override
        public PositioningInfoData createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so each read lands in the constructor
            // parameter matching writeToParcel's order: date, battery, lat, lng, accuracy, wifi,
            // notUse, exclusionReason.
            return new PositioningInfoData(in.readString(), in.readInt(), in.readDouble(), in.readDouble(), in.readDouble(), in.readInt(), in.readInt(), in.readInt());
        }

        @Override
        public PositioningInfoData[] newArray(int size) {
            return new PositioningInfoData[size];
        }
    };

    @Nullable
    public final String positioningDate;
    public final int battery;
    public final double lat;
    public final double lng;
    public final double accuracy;
    public final int wifi;
    public final int notUse;
    public final int exclusionReason;

    /**
     * Set only in the constructor and kept out of the parcel, equals and hashCode.
     */
    public final double searchRadius;

    public PositioningInfoData(@Nullable String positioningDate, int battery, double lat, double lng, double accuracy, int wifi, int notUse, int exclusionReason) {
        this.positioningDate = positioningDate;
        this.battery = battery;
        this.lat = lat;
        this.lng = lng;
        this.accuracy = accuracy;
        this.wifi = wifi;
        this.notUse = notUse;
        this.exclusionReason = exclusionReason;

        // A negative accuracy counts as 0: accuracy 20.5 gives a radius of 35.5, and accuracy -1
        // gives 15.
        searchRadius = (double) 15 + (accuracy < 0.0 ? 0 : accuracy);
    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(positioningDate);
        dest.writeInt(battery);
        dest.writeDouble(lat);
        dest.writeDouble(lng);
        dest.writeDouble(accuracy);
        dest.writeInt(wifi);
        dest.writeInt(notUse);
        dest.writeInt(exclusionReason);
    }

    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PositioningInfoData)) {
            return false;
        }
        PositioningInfoData that = (PositioningInfoData) other;
        if (!Intrinsics.areEqual(positioningDate, that.positioningDate)) {
            return false;
        }
        if (battery != that.battery) {
            return false;
        }
        // Double.compare instead of == makes NaN equal to NaN and 0.0 differ from -0.0, matching
        // the Double.hashCode values used in hashCode.
        if (Double.compare(lat, that.lat) != 0) {
            return false;
        }
        if (Double.compare(lng, that.lng) != 0) {
            return false;
        }
        if (Double.compare(accuracy, that.accuracy) != 0) {
            return false;
        }
        if (wifi != that.wifi) {
            return false;
        }
        if (notUse != that.notUse) {
            return false;
        }
        if (exclusionReason != that.exclusionReason) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds the fields in constructor order, multiplying the running sum by 31 before each
        // next field, with a null date counting as 0.
        return exclusionReason + ((notUse + ((wifi + ((Double.hashCode(accuracy) + ((Double.hashCode(lng) + ((Double.hashCode(lat) + ((battery + ((positioningDate == null ? 0 : positioningDate.hashCode()) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    @NonNull
    public final String toString() {
        return "PositioningInfoData(positioningDate=" + positioningDate + ", battery=" + battery + ", lat=" + lat + ", lng=" + lng + ", accuracy=" + accuracy + ", wifi=" + wifi + ", notUse=" + notUse + ", exclusionReason=" + exclusionReason + ")";
    }

    public static final class Companion {}
}
