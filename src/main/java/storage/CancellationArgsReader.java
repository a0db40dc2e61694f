/*
 * Converts between database column values and app types: a Date to and from its epoch
 * milliseconds, and each enum from its stored ordinal by indexing the enum's values array.
 */
package storage;

import java.util.Date;

import app.geofence.ContractStatus;
import app.geofence.DeviceLocation;
import app.geofence.DisplayMode;
import app.geofence.LocationSource;
import app.geofence.NoticeButtonSetting;
import app.geofence.RecommendStatus;
import app.geofence.SpotType;

import jp.co.oblato.miteneGPS.db.entity.GpsDevice;

/**
 * The database's type converters: dates are stored as epoch milliseconds and enums by ordinal;
 * a null column stays null.
 */
public final class CancellationArgsReader {
    public final int kind;

    public CancellationArgsReader(int kind) {
        this.kind = kind;
    }

    /**
     * For example, a Date 1000 ms after the epoch is stored as 1000L.
     */
    public Long dateToTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }

    /**
     * The inverse of dateToTimestamp: 1000L gives back a Date equal to the one stored.
     */
    public static Date toDate(Long value) {
        return value == null ? null : new Date(value);
    }

    /**
     * Every enum converter below follows this pattern. 0 is the enum's first constant, and an
     * ordinal outside the enum throws ArrayIndexOutOfBoundsException, so reordering or removing
     * constants changes what stored rows read as.
     */
    public static GpsDevice.Authority toAuthority(Integer value) {
        return value == null ? null : GpsDevice.Authority.values()[value];
    }

    public static ContractStatus toContractStatus(Integer value) {
        return value == null ? null : ContractStatus.values()[value];
    }

    public static GpsDevice.OperationMode toOperationMode(Integer value) {
        return value == null ? null : GpsDevice.OperationMode.values()[value];
    }

    public static DisplayMode toDisplayMode(Integer value) {
        return value == null ? null : DisplayMode.values()[value];
    }

    public static NoticeButtonSetting toNoticeButtonSetting(Integer value) {
        return value == null ? null : NoticeButtonSetting.values()[value];
    }

    public static DeviceLocation toDeviceLocation(Integer value) {
        return value == null ? null : DeviceLocation.values()[value];
    }

    public static GpsDevice.WeakWifiExclusion toWeakWifiExclusion(Integer value) {
        return value == null ? null : GpsDevice.WeakWifiExclusion.values()[value];
    }

    public static GpsDevice.PayType toPayType(Integer value) {
        return value == null ? null : GpsDevice.PayType.values()[value];
    }

    /**
     * Stored positioning types come back through here; the report screens then compare the result
     * with LocationSource.GPS.
     */
    public static LocationSource toLocationSource(Integer value) {
        return value == null ? null : LocationSource.values()[value];
    }

    public static SpotType toSpotType(Integer value) {
        return value == null ? null : SpotType.values()[value];
    }

    public static RecommendStatus toRecommendStatus(Integer value) {
        return value == null ? null : RecommendStatus.values()[value];
    }
}
