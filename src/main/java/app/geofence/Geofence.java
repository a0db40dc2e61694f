/*
 * Mutable record of one event for a device: an id, the device id, when it happened, its
 * SpotEventType, and optionally the spot's type and name. It provides only value equality, hashing
 * and a readable toString, and its fields are set directly.
 */
package app.geofence;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class Geofence {
    public int id;
    public long deviceId;

    @NonNull
    public Date date;

    @NonNull
    public SpotEventType type;

    @Nullable
    public SpotType spotType;

    @Nullable
    public String spotName;

    /**
     * All six fields take part. Enums are compared by identity, and date and spotName go through
     * null-safe equals.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Geofence)) return false;

        Geofence that = (Geofence) other;

        if (this.id != that.id) return false;
        if (this.deviceId != that.deviceId) return false;
        if (!Intrinsics.areEqual(this.date, that.date)) return false;
        if (this.type != that.type) return false;
        if (this.spotType != that.spotType) return false;
        if (!Intrinsics.areEqual(this.spotName, that.spotName)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = 31 * result + Integer.hashCode(this.id);
        result = 31 * result + Long.hashCode(this.deviceId);
        result = 31 * result + this.date.hashCode();
        result = 31 * result + this.type.hashCode();
        // A null optional field adds 0 to the hash.
        result = 31 * result + (spotType == null ? 0 : spotType.hashCode());
        result = 31 * result + (spotName == null ? 0 : spotName.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Geofence(");
        sb.append("id=");
        sb.append(id);
        sb.append(", ");
        sb.append("deviceId=");
        sb.append(deviceId);
        sb.append(", ");
        sb.append("date=");
        sb.append(date);
        sb.append(", ");
        sb.append("type=");
        sb.append(type);
        sb.append(", ");
        sb.append("spotType=");
        sb.append(spotType);
        sb.append(", ");
        sb.append("spotName=");
        sb.append(spotName);
        sb.append(')');

        return sb.toString();
    }
}
