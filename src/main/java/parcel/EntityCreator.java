/*
 * A Parcelable.Creator that rebuilds one of three entity types, chosen by the int kind it was
 * built with: 6 gives a Location, 7 a Spot, and any other value a GpsDevice. createFromParcel
 * reads the fields one by one in a fixed order and returns them cast to T. Enums are read as
 * ordinals, and a negative ordinal means null where a field may be absent. GpsDevice dates read as
 * -1 become null. newArray switches on the same kind, so each creator builds arrays of the same
 * class it rebuilds.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import app.geofence.ActionRangeDialog;
import app.geofence.ContractStatus;
import app.geofence.DeviceLocation;
import app.geofence.DisplayMode;
import app.geofence.LatLng2;
import app.geofence.LocationSource;
import app.geofence.NoticeButtonSetting;
import app.geofence.RecommendStatus;
import app.geofence.SpotType;

import jp.co.oblato.miteneGPS.db.entity.GpsDevice;
import jp.co.oblato.miteneGPS.db.entity.Location;
import jp.co.oblato.miteneGPS.db.entity.Spot;

/**
 * The entities' shared Parcelable.Creator: kind 5 rebuilds a GpsDevice, kind 6 a Location and kind
 * 7 a Spot, reading in the order their writeToParcel writes.
 */
@SuppressWarnings("unchecked")
public final class EntityCreator<T> implements Parcelable.Creator<T> {
    /**
     * Set once in the constructor and used by both createFromParcel and newArray; any value other
     * than 6 or 7 falls through to GpsDevice.
     */
    public final int kind;

    public EntityCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public T createFromParcel(Parcel source) {
        // Each branch must read the same types in the same order as its writer wrote them: one
        // field added, dropped or moved shifts every later read.
        switch (kind) {
            case 6:
                // Java evaluates arguments left to right, so the reads follow this order; the two
                // doubles go to LatLng2 in order, and a time here becomes a Date as it is, with no
                // -1 check.
                return (T) new Location(source.readInt(), source.readLong(), new Date(source.readLong()),
                        new LatLng2(source.readDouble(), source.readDouble()), source.readInt(),
                        LocationSource.values()[source.readInt()], source.readInt(), source.readString(), source.readInt());
            case 7: {
                long spotId = source.readLong();
                long deviceId = source.readLong();
                // A boolean travels as an int, where any nonzero value is true.
                boolean recommend = source.readInt() != 0;
                SpotType type = SpotType.values()[source.readInt()];
                String name = source.readString();
                LatLng2 coordinate = new LatLng2(source.readDouble(), source.readDouble());
                int radius = source.readInt();
                String address = source.readString();
                // A negative status stands for no RecommendStatus: -1 gives null, while 0 gives
                // values()[0].
                int status = source.readInt();
                return (T) new Spot(spotId, deviceId, recommend, type, name, coordinate, radius, address,
                        status < 0 ? null : RecommendStatus.values()[status]);
            }
            default: {
                int id = source.readInt();
                long deviceId = source.readLong();
                // Dates go through date(), so a stored -1 comes back as null.
                Date deviceUpdated = date(source.readLong());
                Date spotUpdated = date(source.readLong());
                String serialNumber = source.readString();
                String name = source.readString();
                GpsDevice.Authority authority = GpsDevice.Authority.values()[source.readInt()];
                ContractStatus contractStatus = ContractStatus.values()[source.readInt()];
                Date nextUpdateDate = date(source.readLong());
                GpsDevice.OperationMode mode = GpsDevice.OperationMode.values()[source.readInt()];
                DisplayMode profileImageType = DisplayMode.values()[source.readInt()];
                String profileImageUrl = source.readString();
                NoticeButtonSetting ecoModeSuggested = NoticeButtonSetting.values()[source.readInt()];
                boolean tutorialDisplayed = source.readInt() != 0;
                int sortOrder = source.readInt();
                DeviceLocation iconColor = DeviceLocation.values()[source.readInt()];
                GpsDevice.WeakWifiExclusion weakWifiExclusion = GpsDevice.WeakWifiExclusion.values()[source.readInt()];
                // As with status, -1 here gives a null payType.
                int payTypeOrdinal = source.readInt();
                GpsDevice.PayType payType = payTypeOrdinal < 0 ? null : GpsDevice.PayType.values()[payTypeOrdinal];
                // The nested ActionRangeDialog is read inline at this point in the sequence, using
                // its own class loader.
                ActionRangeDialog actionRangeDialogInfo = source.readParcelable(ActionRangeDialog.class.getClassLoader());
                boolean weakWifiSettingSuggested = source.readInt() != 0;
                int generationNo = source.readInt();
                int noticeButtonSetting = source.readInt();
                int pricePlan = source.readInt();
                // These two dates are the last fields read, although the constructor takes them
                // fifth and sixth: the read order follows the parcel, not the constructor.
                Date actionRangeCreated = date(source.readLong());
                Date telleNexUpdated = date(source.readLong());
                return (T) new GpsDevice(id, deviceId, deviceUpdated, spotUpdated, actionRangeCreated, telleNexUpdated,
                        serialNumber, name, authority, contractStatus, nextUpdateDate, mode, profileImageType,
                        profileImageUrl, ecoModeSuggested, tutorialDisplayed, sortOrder, iconColor, weakWifiExclusion,
                        actionRangeDialogInfo, weakWifiSettingSuggested, payType, generationNo, noticeButtonSetting,
                        pricePlan);
            }
        }
    }

    /** A date GpsDevice wrote as -1 is absent. */
    private static Date date(long time) {
        // For example, -1 gives null and 0 gives the epoch.
        return time == -1L ? null : new Date(time);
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
