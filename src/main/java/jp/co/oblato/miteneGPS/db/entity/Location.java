/*
 * Holds one positioning result for a device as an immutable value that can be carried in a Parcel.
 * The main constructor rejects a null date, coordinate or positioning type, then derives
 * paddedAccuracy from accuracy; the secondary constructor passes id 0 and may drop the address.
 * equals and hashCode compare the nine constructor fields. writeToParcel writes them in one fixed
 * order, and the CREATOR has to read them back in that order.
 */
package jp.co.oblato.miteneGPS.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

import app.geofence.LatLng2;
import app.geofence.LocationSource;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

import parcel.EntityCreator;

public final class Location implements Parcelable {
    public final int id;

    public final long deviceId;

    public final Date date;
    public final LatLng2 coordinate;
    public final int accuracy;
    public final LocationSource positioningType;

    public final int battery;
    public final String address;
    public final int step;
    /**
     * This value is set only by the constructor, from accuracy. It is left out of equals and
     * hashCode, which stays consistent because equal accuracy always gives equal padding.
     */
    public final double paddedAccuracy;

    public Location(
            int id,
            long deviceId,
            Date date,
            LatLng2 coordinate,
            int accuracy,
            LocationSource positioningType,
            int battery,
            String address,
            int step
    ) {
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(coordinate, "coordinate");
        Intrinsics.checkNotNullParameter(positioningType, "positioningType");

        this.id = id;
        this.deviceId = deviceId;
        this.date = date;
        this.coordinate = coordinate;
        this.accuracy = accuracy;
        this.positioningType = positioningType;
        this.battery = battery;
        this.address = address;
        this.step = step;
        // A negative accuracy counts as 0, and 15 is then added: accuracy 30 gives 45.0, and
        // accuracy -1 gives 15.0.
        this.paddedAccuracy = ((accuracy >= 0) ? accuracy : 0) + 15;
    }

    public Location(
            long deviceId,
            Date date,
            LatLng2 coordinate,
            int accuracy,
            LocationSource positioningType,
            int battery,
            String address,
            int step,
            int defaultsMask
    ) {
        // Passes id 0. If bit 128 of defaultsMask is set, the given address is stored as null;
        // otherwise it is kept, and no other bit has any effect here. For example, mask 128 or 129
        // gives a null address, while mask 0 or 1 keeps it.
        this(0, deviceId, date, coordinate, accuracy, positioningType, battery,
                ((defaultsMask & 128) != 0) ? null : address,
                step
        );
    }

    @Override
    public String toString() {
        return "Location(id=" + id +
                ", deviceId=" + deviceId +
                ", date=" + date +
                ", coordinate=" + coordinate +
                ", accuracy=" + accuracy +
                ", positioningType=" + positioningType +
                ", battery=" + battery +
                ", address=" + address +
                ", step=" + step +
                ')';
    }

    @Override
    public int hashCode() {
        // Each field's hash is added and the sum is multiplied by 31; a null address adds 0, and
        // step is added last without a final multiply.
        int result = Integer.hashCode(id) * 31;
        result = (Long.hashCode(deviceId) + result) * 31;
        result = (date.hashCode() + result) * 31;
        result = (coordinate.hashCode() + result) * 31;
        result = (Integer.hashCode(accuracy) + result) * 31;
        result = (positioningType.hashCode() + result) * 31;
        result = (Integer.hashCode(battery) + result) * 31;
        result = (result + (address != null ? address.hashCode() : 0)) * 31;
        return Integer.hashCode(step) + result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Location)) return false;

        Location other = (Location) o;

        if (id != other.id) return false;
        if (deviceId != other.deviceId) return false;
        if (!Intrinsics.areEqual(date, other.date)) return false;
        if (!Intrinsics.areEqual(coordinate, other.coordinate)) return false;
        if (accuracy != other.accuracy) return false;
        // Enum constants are compared by identity.
        if (positioningType != other.positioningType) return false;
        if (battery != other.battery) return false;
        if (!Intrinsics.areEqual(address, other.address)) return false;
        if (step != other.step) return false;

        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");

        dest.writeInt(id);
        dest.writeLong(deviceId);
        // The date is written as epoch milliseconds and the coordinate as two doubles, latitude
        // first, so the reader has to rebuild both objects from those parts.
        dest.writeLong(date.getTime());
        dest.writeDouble(coordinate.latitude);
        dest.writeDouble(coordinate.longitude);
        dest.writeInt(accuracy);
        // The enum is written as its ordinal, so reordering the LocationSource constants changes
        // which constant a written number reads back as.
        dest.writeInt(positioningType.ordinal());
        dest.writeInt(battery);
        // address may be null, and Parcel.writeString records that null.
        dest.writeString(address);
        dest.writeInt(step);
    }

    public static final Creator<Location> CREATOR = new EntityCreator(6);

    /** Where it is: its coordinate, under the name the report place screen (TOP-S08) reads it by. */
    public LatLng2 getPoint() {
        return coordinate;
    }

    /** The circle drawn round it: its accuracy plus the 15 m margin (paddedAccuracy), as the report place screen (TOP-S08) reads it. */
    public double getRadius() {
        return paddedAccuracy;
    }
}
