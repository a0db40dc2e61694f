/*
 * Holds one spot for a device, a named coordinate with a radius, as a Parcelable value. spotId,
 * recommend, name, coordinate and radius can be changed after construction, while deviceId, type,
 * address and recommendStatus stay fixed. The constructor rejects a null type, name or coordinate.
 * address and recommendStatus may be null, and equals, hashCode and writeToParcel each handle that
 * null.
 */
package jp.co.oblato.miteneGPS.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

import app.geofence.LatLng2;
import app.geofence.RecommendStatus;
import app.geofence.SpotType;

import kotlin.jvm.internal.Intrinsics;

import parcel.EntityCreator;

public final class Spot implements Parcelable {

    /**
     * スポットID。
     * 0なら未設定（新規）の状態。
     */
    public long spotId;

    public final long deviceId;
    public boolean recommend;
    public final SpotType type;
    public String name;
    public LatLng2 coordinate;
    public int radius;

    public final String address;

    public final RecommendStatus recommendStatus;

    public Spot(
            long spotId,
            long deviceId,
            boolean recommend,
            SpotType type,
            String name,
            LatLng2 coordinate,
            int radius,
            String address,
            RecommendStatus recommendStatus
    ) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(coordinate, "coordinate");

        this.spotId = spotId;
        this.deviceId = deviceId;
        this.recommend = recommend;
        this.type = type;
        this.name = name;
        this.coordinate = coordinate;
        this.radius = radius;
        this.address = address;
        this.recommendStatus = recommendStatus;
    }

    public boolean isNew() {
        return spotId == 0L;
    }

    @Override
    public String toString() {
        return "Spot("
                + "spotId=" + spotId
                + ", deviceId=" + deviceId
                + ", recommend=" + recommend
                + ", type=" + type
                + ", name=" + name
                + ", coordinate=" + coordinate
                + ", radius=" + radius
                + ", address=" + address
                + ", recommendStatus=" + recommendStatus
                + ')';
    }

    @Override
    public int hashCode() {
        // All nine fields feed the hash, the mutable ones included. Changing spotId, recommend,
        // name, coordinate or radius while the Spot sits in a HashSet or serves as a HashMap key
        // leaves it filed under its old hash.
        int result = Long.hashCode(spotId) * 31;
        result = (Long.hashCode(deviceId) + result) * 31;
        result = (result + (recommend ? 1 : 0)) * 31;
        result = (type.hashCode() + result) * 31;
        result = (name.hashCode() + result) * 31;
        result = (coordinate.hashCode() + result) * 31;
        result = (Integer.hashCode(radius) + result) * 31;
        result = (result + (address != null ? address.hashCode() : 0)) * 31;

        // A null recommendStatus contributes 0; it is the last term and is added without a final
        // multiply.
        return result + (recommendStatus != null ? recommendStatus.hashCode() : 0);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Spot)) return false;

        Spot other = (Spot) o;

        if (spotId != other.spotId) return false;
        if (deviceId != other.deviceId) return false;
        if (recommend != other.recommend) return false;
        if (type != other.type) return false;
        if (!Intrinsics.areEqual(name, other.name)) return false;
        if (!Intrinsics.areEqual(coordinate, other.coordinate)) return false;
        if (radius != other.radius) return false;
        if (!Intrinsics.areEqual(address, other.address)) return false;
        // Enum fields are compared by identity, so two null statuses count as equal.
        if (recommendStatus != other.recommendStatus) return false;

        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");

        dest.writeLong(spotId);
        dest.writeLong(deviceId);
        // The boolean is written as 1 or 0, and the type as its ordinal.
        dest.writeInt(recommend ? 1 : 0);
        dest.writeInt(type.ordinal());
        dest.writeString(name);
        dest.writeDouble(coordinate.latitude);
        dest.writeDouble(coordinate.longitude);
        dest.writeInt(radius);
        dest.writeString(address);
        // A null recommendStatus is written as -1, a value no ordinal can take, so the reader can
        // tell it apart and restore null.
        dest.writeInt(recommendStatus != null ? recommendStatus.ordinal() : -1);
    }

    public static final Creator<Spot> CREATOR = new EntityCreator(7);
}
