/*
 * Parcelable record of one range for a device and month: the DialogDate, which
 * ActionRangeFrequency it is, and the ChangeReason holding its encoded polygon. A mutable index
 * travels with it through the Parcel but plays no part in equality, hashing or toString, so two
 * records at different positions still compare equal.
 */
package app.geofence;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public final class MonthData implements Parcelable {
    /**
     * The constructor does not set this. It starts at 0 and is assigned afterward, as
     * createFromParcel does.
     */
    public int index;
    public final long deviceId;

    @NonNull
    public final DialogDate yearMonth;
    @NonNull
    public final ActionRangeFrequency pattern;
    @NonNull
    public final ChangeReason data;

    public MonthData(long deviceId, @NonNull DialogDate yearMonth, @NonNull ActionRangeFrequency pattern, @NonNull ChangeReason data) {
        this.deviceId = deviceId;
        this.yearMonth = yearMonth;
        this.pattern = pattern;
        this.data = data;
    }

    /**
     * Compares deviceId, date, frequency and polygon; index is ignored.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MonthData)) return false;

        MonthData that = (MonthData) other;

        if (this.deviceId != that.deviceId) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.yearMonth, that.yearMonth)) return false;
        if (this.pattern != that.pattern) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.data, that.data)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = 31 * result + Long.hashCode(this.deviceId);
        result = 31 * result + this.yearMonth.hashCode();
        result = 31 * result + this.pattern.hashCode();
        result = 31 * result + this.data.hashCode();
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ActionRange(");
        sb.append("deviceId=");
        sb.append(deviceId);
        sb.append(", ");
        sb.append("yearMonth=");
        sb.append(yearMonth);
        sb.append(", ");
        sb.append("pattern=");
        sb.append(pattern);
        sb.append(", ");
        sb.append("data=");
        sb.append(data);
        sb.append(')');

        return sb.toString();
    }

    public static final Parcelable.Creator<MonthData> CREATOR = new Parcelable.Creator<MonthData>() {
        @Override
        public MonthData createFromParcel(Parcel in) {
            // Reads exactly in writeToParcel's order: index, deviceId, date, frequency ordinal,
            // polygon. Changing one side without the other misreads every later field.
            int index = in.readInt();
            long deviceId = in.readLong();
            DialogDate yearMonth = in.readParcelable(DialogDate.class.getClassLoader());
            // Turns the ordinal back into a constant: 1 gives All, and any number outside 0..1
            // throws ArrayIndexOutOfBoundsException.
            ActionRangeFrequency pattern = ActionRangeFrequency.values()[in.readInt()];
            ChangeReason data = in.readParcelable(ChangeReason.class.getClassLoader());
            MonthData result = new MonthData(deviceId, yearMonth, pattern, data);
            // Set after construction because the constructor has no index parameter.
            result.index = index;
            return result;
        }

        @Override
        public MonthData[] newArray(int size) {
            return new MonthData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int i) {
        // Index is written first so createFromParcel can read it before it builds the object.
        dest.writeInt(index);
        dest.writeLong(deviceId);
        dest.writeParcelable(yearMonth, 1);
        // Stored as an ordinal, so GoOften is written as 0 and All as 1. Reordering the enum
        // changes what earlier parcels read back as.
        dest.writeInt(pattern.ordinal());
        dest.writeParcelable(data, 1);
    }

    /** The month of the range, as the watch-range list reads it. */
    public DialogDate getDialogDate() {
        return yearMonth;
    }

    /** Which learned range this is (often visited, or all). */
    public ActionRangeFrequency getFrequency() {
        return pattern;
    }

    /** The range's encoded polygon. */
    public ChangeReason getReason() {
        return data;
    }
}
