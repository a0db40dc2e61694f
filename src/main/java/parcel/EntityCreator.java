package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import app.geofence.LatLng2;
import app.geofence.LocationSource;
import app.geofence.RecommendStatus;
import app.geofence.SpotType;

import jp.co.oblato.miteneGPS.db.entity.GpsDevice;
import jp.co.oblato.miteneGPS.db.entity.Location;
import jp.co.oblato.miteneGPS.db.entity.Spot;

/**
 * The entities' shared Parcelable.Creator: kind 6 rebuilds a Location and kind 7 a Spot, reading
 * in the order their writeToParcel writes. Kind 5 (GpsDevice) can't be read back: GpsDevice
 * writes its dates only when set and leaves out several fields.
 */
@SuppressWarnings("unchecked")
public final class EntityCreator<T> implements Parcelable.Creator<T> {
    public final int kind;

    public EntityCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public T createFromParcel(Parcel source) {
        switch (kind) {
            case 6:
                return (T) new Location(source.readInt(), source.readLong(), new Date(source.readLong()),
                        new LatLng2(source.readDouble(), source.readDouble()), source.readInt(),
                        LocationSource.values()[source.readInt()], source.readInt(), source.readString(), source.readInt());
            case 7: {
                long spotId = source.readLong();
                long deviceId = source.readLong();
                boolean recommend = source.readInt() != 0;
                SpotType type = SpotType.values()[source.readInt()];
                String name = source.readString();
                LatLng2 coordinate = new LatLng2(source.readDouble(), source.readDouble());
                int radius = source.readInt();
                String address = source.readString();
                int status = source.readInt();
                return (T) new Spot(spotId, deviceId, recommend, type, name, coordinate, radius, address,
                        status < 0 ? null : RecommendStatus.values()[status]);
            }
            default:
                throw new IllegalStateException("a GpsDevice parcel can't be read back");
        }
    }

    @Override
    public T[] newArray(int size) {
        switch (kind) {
            case 6:
                return (T[]) new Location[size];
            case 7:
                return (T[]) new Spot[size];
            default:
                return (T[]) new GpsDevice[size];
        }
    }
}
