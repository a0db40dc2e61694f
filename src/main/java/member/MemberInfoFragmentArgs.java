/*
 * Immutable holder for the member-info screen's four navigation arguments, filled from a Bundle by
 * fromBundle. equals, hashCode and toString all cover the same four fields, so instances built
 * from equal ids and equal strings compare equal and hash alike.
 */
package member;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;



public final class MemberInfoFragmentArgs {
    
    public final long deviceId;
    public final String deviceName;
    public final long userId;
    
    public final String mailAddress;
    
    public MemberInfoFragmentArgs(long deviceId, long userId, String deviceName, String mailAddress) {
        this.deviceId = deviceId;
        this.deviceName = deviceName;
        this.userId = userId;
        this.mailAddress = mailAddress;
    }
    
    /** Reads the arguments app.viewmodel.ActionTransitionToMemberInfo puts (as Safe Args' fromBundle). */
    public static MemberInfoFragmentArgs fromBundle(Bundle bundle) {
        // A missing long key reads as 0 and a missing string key as null; the constructor takes
        // both ids before both strings.
        return new MemberInfoFragmentArgs(bundle.getLong("deviceId"), bundle.getLong("userId"),
                bundle.getString("deviceName"), bundle.getString("mailAddress"));
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MemberInfoFragmentArgs)) {
            return false;
        }
        MemberInfoFragmentArgs memberInfoFragmentArgs = (MemberInfoFragmentArgs) obj;
        // Strings go through Intrinsics.areEqual, so two null names or two null addresses count as
        // equal.
        if (this.deviceId != memberInfoFragmentArgs.deviceId || !Intrinsics.areEqual(this.deviceName, memberInfoFragmentArgs.deviceName) || this.userId != memberInfoFragmentArgs.userId || !Intrinsics.areEqual(this.mailAddress, memberInfoFragmentArgs.mailAddress)) {
            return false;
        }
        return true;
    }
    
    public final int hashCode() {
        // Folds the hashes as ((deviceId*31 + deviceName)*31 + userId)*31 + mailAddress. For
        // example, deviceId 1, userId 2 and both strings "a" (hash 97) give 97+31=128, then
        // (2+128)*31=4030, then 4030*31+97=125027. Both strings are dereferenced here, so neither
        // may be null.
        return this.mailAddress.hashCode() + (Long.hashCode(this.userId) + (this.deviceName.hashCode() + Long.hashCode(this.deviceId) * 31) * 31) * 31;
    }
    
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("MemberInfoFragmentArgs(deviceId=");
        sb2.append(this.deviceId);
        sb2.append(", deviceName=");
        sb2.append(this.deviceName);
        sb2.append(", userId=");
        sb2.append(this.userId);
        sb2.append(", mailAddress=");
        sb2.append(this.mailAddress);
        sb2.append(')');
        return sb2.toString();
    }
}
