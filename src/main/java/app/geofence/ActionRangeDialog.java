/*
 * Parcelable pair of a DialogDate and a count that can be written to an Android Parcel, rebuilt
 * from it, compared by value and printed. writeToParcel and CREATOR must keep the same field
 * order: the date first, then the count.
 */
package app.geofence;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public final class ActionRangeDialog implements Parcelable {
    @NonNull
    public DialogDate yearMonth;
    public int count;

    public ActionRangeDialog(@NonNull DialogDate yearMonth, int count) {
        this.yearMonth = yearMonth;
        this.count = count;
    }

    /**
     * Placeholder instance with DialogDate(0, 0) and a count of zero.
     */
    public ActionRangeDialog() {
        this(new DialogDate(0, 0), 0);
    }

    /**
     * Equal only when both dates match by equals and both counts match. hashCode uses the same two
     * fields, and both are public and mutable, so an instance must not change while it is used as
     * a hash key.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ActionRangeDialog)) return false;

        ActionRangeDialog that = (ActionRangeDialog) other;

        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.yearMonth, that.yearMonth)) return false;
        if (this.count != that.count) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = 31 * result + this.yearMonth.hashCode();
        result = 31 * result + Integer.hashCode(this.count);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ActionRangeDialogInfo(");
        sb.append("yearMonth=");
        sb.append(yearMonth);
        sb.append(", ");
        sb.append("count=");
        sb.append(count);
        sb.append(')');

        return sb.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int i) {
        // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, which is passed on to DialogDate's
        // own writeToParcel.
        dest.writeParcelable(yearMonth, 1);
        dest.writeInt(count);
    }

    public static final Parcelable.Creator<ActionRangeDialog> CREATOR =
            new Parcelable.Creator<ActionRangeDialog>() {
                @Override
                public ActionRangeDialog createFromParcel(Parcel in) {
                    // Reads the fields in write order; the DialogDate class loader lets the nested
                    // Parcelable be found.
                    DialogDate yearMonth = in.readParcelable(DialogDate.class.getClassLoader());
                    int count = in.readInt();
                    return new ActionRangeDialog(yearMonth, count);
                }

                @Override
                public ActionRangeDialog[] newArray(int size) {
                    return new ActionRangeDialog[size];
                }
            };
}
