/*
 * An immutable year-month value with value equality and parcel support. equals, hashCode and the
 * parcel form all use exactly the two fields.
 */
package app.geofence;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A year and month, e.g. the month an action-range dialog was last shown; equal when both match.
 */
public final class DialogDate implements Parcelable {
    public final int year;
    public final int month;

    public DialogDate(int year, int month) {
        this.year = year;
        this.month = month;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DialogDate)) return false;
        DialogDate that = (DialogDate) other;
        return year == that.year && month == that.month;
    }

    @Override
    public int hashCode() {
        // Example: year 10, month 3 gives 31*10+3 = 313, and equal values always hash alike.
        return 31 * Integer.hashCode(year) + Integer.hashCode(month);
    }

    @Override
    public String toString() {
        return "DialogDate(year=" + year + ", month=" + month + ')';
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes year then month; createFromParcel must read them back in this same order.
        dest.writeInt(year);
        dest.writeInt(month);
    }

    public static final Creator<DialogDate> CREATOR = new Creator<DialogDate>() {
        @Override
        public DialogDate createFromParcel(Parcel in) {
            int year = in.readInt();
            int month = in.readInt();
            return new DialogDate(year, month);
        }

        @Override
        public DialogDate[] newArray(int size) {
            // Returns an array of nulls of the requested size.
            return new DialogDate[size];
        }
    };
}
