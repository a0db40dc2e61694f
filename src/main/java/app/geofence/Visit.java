/*
 * Immutable record for one device at one point in time, with two flags telling whether its dialog
 * and its detail have been shown. It is compared and hashed by all five fields.
 */
package app.geofence;

import androidx.annotation.NonNull;

import java.util.Date;

public final class Visit {
    public final int id;
    public final long deviceId;

    /**
     * The constructor keeps the caller's Date object, not a copy. Changing that Date afterward
     * changes this record's equality and hash.
     */
    @NonNull
    public final Date datetime;

    public final boolean isDialogDisplayed;

    public final boolean isDetailDisplayed;

    public Visit(int id, long deviceId, @NonNull Date datetime, boolean isDialogDisplayed, boolean isDetailDisplayed) {
        this.id = id;
        this.deviceId = deviceId;
        this.datetime = datetime;
        this.isDialogDisplayed = isDialogDisplayed;
        this.isDetailDisplayed = isDetailDisplayed;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Visit)) return false;

        Visit that = (Visit) other;

        if (this.id != that.id) return false;
        if (this.deviceId != that.deviceId) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.datetime, that.datetime)) return false;
        if (this.isDialogDisplayed != that.isDialogDisplayed) return false;
        if (this.isDetailDisplayed != that.isDetailDisplayed) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = 31 * result + Integer.hashCode(this.id);
        result = 31 * result + Long.hashCode(this.deviceId);
        result = 31 * result + this.datetime.hashCode();
        // Booleans fold in as 1 or 0. For example, two Visits that differ only in
        // isDetailDisplayed have hashCodes that differ by exactly 1.
        result = 31 * result + (this.isDialogDisplayed ? 1 : 0);
        result = 31 * result + (this.isDetailDisplayed ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Output starts with "Notice(", so logs show that name rather than Visit.
        sb.append("Notice(");
        sb.append("id=");
        sb.append(id);
        sb.append(", ");
        sb.append("deviceId=");
        sb.append(deviceId);
        sb.append(", ");
        sb.append("datetime=");
        sb.append(datetime);
        sb.append(", ");
        sb.append("isDialogDisplayed=");
        sb.append(isDialogDisplayed);
        sb.append(", ");
        sb.append("isDetailDisplayed=");
        sb.append(isDetailDisplayed);
        sb.append(')');

        return sb.toString();
    }
}
