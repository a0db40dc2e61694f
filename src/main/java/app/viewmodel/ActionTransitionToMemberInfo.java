/*
 * Navigation action that opens the member info destination for one member of a device, passing the
 * device id and name plus the member's user id and mail address as arguments; equality, hashing
 * and toString cover all four values but not the fixed action id.
 */
package app.viewmodel;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.miteneGPS.R;

public final class ActionTransitionToMemberInfo implements NavDirections {
    public final int actionId;
    public final long deviceId;
    public final String deviceName;
    public final String mailAddress;
    public final long userId;

    /**
     * Parameter order is deviceId, userId, deviceName, mailAddress, which differs from the field
     * order; WatcherListController passes a row's timestamp as userId and its name as mailAddress.
     */
    public ActionTransitionToMemberInfo(long deviceId, long userId, String deviceName, String mailAddress) {
        this.deviceId = deviceId;
        this.deviceName = deviceName;
        this.userId = userId;
        this.mailAddress = mailAddress;
        this.actionId = R.id.action_transition_to_member_info;
    }

    @Override
    public final Bundle getArguments() {
        // Each call returns a new Bundle with the four values under keys matching the field names,
        // so the destination must use those exact keys.
        Bundle bundle = new Bundle();
        bundle.putLong("deviceId", this.deviceId);
        bundle.putString("deviceName", this.deviceName);
        bundle.putLong("userId", this.userId);
        bundle.putString("mailAddress", this.mailAddress);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActionTransitionToMemberInfo)) {
            return false;
        }
        ActionTransitionToMemberInfo that = (ActionTransitionToMemberInfo) other;
        return this.deviceId == that.deviceId
                && Intrinsics.areEqual(this.deviceName, that.deviceName)
                && this.userId == that.userId
                && Intrinsics.areEqual(this.mailAddress, that.mailAddress);
    }

    @Override
    public int hashCode() {
        // Fields fold in the order deviceId, deviceName, userId, mailAddress, with each step
        // multiplying the running result by 31.
        int result = Long.hashCode(this.deviceId);
        result = (result * 31) + this.deviceName.hashCode();
        result = (result * 31) + Long.hashCode(this.userId);
        result = (result * 31) + this.mailAddress.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "ActionTransitionToMemberInfo(deviceId=" + this.deviceId + ", deviceName=" + this.deviceName +
                ", userId=" + this.userId + ", mailAddress=" + this.mailAddress + ')';
    }
}
