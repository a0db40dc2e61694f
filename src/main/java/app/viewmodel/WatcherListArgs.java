/*
 * Typed holder for the watcher list screen's arguments: fromBundle unpacks a Bundle into the
 * device id and name, the viewer's authority and the follower list response, and the value methods
 * compare and print all four.
 */
package app.viewmodel;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.miteneGPS.api.param.ListDeviceFollower;
import jp.co.oblato.miteneGPS.db.entity.GpsDevice;

public final class WatcherListArgs {
    public final long deviceId;
    public final String deviceName;
    public final GpsDevice.Authority authority;
    public final ListDeviceFollower.Response watcherList;

    public WatcherListArgs(long deviceId, String deviceName, GpsDevice.Authority authority, ListDeviceFollower.Response watcherList) {
        this.deviceId = deviceId;
        this.deviceName = deviceName;
        this.authority = authority;
        this.watcherList = watcherList;
    }

    /** Reads the arguments app.gps.task.ActionTransitionToWatcherList puts (as Safe Args' fromBundle). */
    public static WatcherListArgs fromBundle(Bundle bundle) {
        // The class loader is set before reading so that getParcelable can instantiate the
        // follower response class when the Bundle has been unparceled.
        bundle.setClassLoader(WatcherListArgs.class.getClassLoader());
        // Missing keys give 0 for deviceId and null for the others; the authority must have been
        // stored as a Serializable and the list as a Parcelable, or the casts throw
        // ClassCastException.
        return new WatcherListArgs(bundle.getLong("deviceId"), bundle.getString("deviceName"),
                (GpsDevice.Authority) bundle.getSerializable("authority"),
                (ListDeviceFollower.Response) bundle.getParcelable("watcherList"));
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WatcherListArgs)) return false;

        WatcherListArgs that = (WatcherListArgs) other;
        // Authority is compared with ==, by reference, while the name and the list use
        // null-tolerant equality.
        return deviceId == that.deviceId &&
                Intrinsics.areEqual(deviceName, that.deviceName) &&
                authority == that.authority &&
                Intrinsics.areEqual(watcherList, that.watcherList);
    }

    @Override
    public int hashCode() {
        int result = Long.hashCode(deviceId);
        result = result * 31 + deviceName.hashCode();
        result = result * 31 + authority.hashCode();
        result = result * 31 + watcherList.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "WatcherListFragmentArgs(deviceId=" + deviceId + ", deviceName=" + deviceName + ", authority=" + authority + ", watcherList=" + watcherList + ")";
    }
}
