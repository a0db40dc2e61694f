/*
 * Carries the device id and name for the follower code input screen, rebuilt from a Bundle by
 * fromBundle, with value equality over both fields.
 */
package follower;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class FollowerAuthArgs {
    public final long deviceId;
    public final String deviceName;

    public FollowerAuthArgs(long deviceId, String deviceName) {
        this.deviceId = deviceId;
        this.deviceName = deviceName;
    }

    /** Reads the arguments app.viewmodel.ActionTransitionToFollowerAuthenticationCodeInput puts (as Safe Args' fromBundle). */
    public static FollowerAuthArgs fromBundle(Bundle bundle) {
        // A missing deviceId reads as 0 and a missing deviceName as null.
        return new FollowerAuthArgs(bundle.getLong("deviceId"), bundle.getString("deviceName"));
    }

    @Override
    public boolean equals(Object other) {
        // Identical references are equal at once; otherwise the type, the id and the name
        // (null-aware) must all match.
        if (this != other) {
            if (!(other instanceof FollowerAuthArgs)) {
                return false;
            }
            FollowerAuthArgs followerAuthArgs = (FollowerAuthArgs) other;
            if (this.deviceId != followerAuthArgs.deviceId || !Intrinsics.areEqual(this.deviceName, followerAuthArgs.deviceName)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Adds the name's hash to 31 times the id's hash, so equal args hash alike; e.g. id 1 and
        // name "a" give 31 + 97 = 128.
        return this.deviceName.hashCode() + (Long.hashCode(this.deviceId) * 31);
    }

    @Override
    public String toString() {
        return new StringBuilder("FollowerAuthenticationCodeInputFragmentArgs(deviceId=")
                .append(this.deviceId).append(", deviceName=").append(this.deviceName).append(')').toString();
    }
}
