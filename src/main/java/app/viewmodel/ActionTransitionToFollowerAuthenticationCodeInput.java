/*
 * Navigation action that carries a device's id and name to the follower authentication code input
 * destination; the navigation library reads getActionId and getArguments to perform the move, and
 * the value-style equals, hashCode and toString let two actions for the same device compare equal.
 */
package app.viewmodel;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.miteneGPS.R;

public final class ActionTransitionToFollowerAuthenticationCodeInput implements NavDirections {
    public final int actionId;
    public final long deviceId;
    public final String deviceName;

    public ActionTransitionToFollowerAuthenticationCodeInput(long deviceId, String deviceName) {
        this.deviceId = deviceId;
        this.deviceName = deviceName;
        // The action id is fixed by the class; only deviceId and deviceName vary between
        // instances.
        this.actionId = R.id.action_transition_to_follower_authentication_code_input;
    }

    @Override
    public final Bundle getArguments() {
        // A fresh Bundle is built on each call, keyed "deviceId" and "deviceName", and the
        // destination must read the values back under those same keys.
        Bundle bundle = new Bundle();
        bundle.putLong("deviceId", this.deviceId);
        bundle.putString("deviceName", this.deviceName);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ActionTransitionToFollowerAuthenticationCodeInput)) return false;
        ActionTransitionToFollowerAuthenticationCodeInput input = (ActionTransitionToFollowerAuthenticationCodeInput) other;
        return this.deviceId == input.deviceId && Intrinsics.areEqual(this.deviceName, input.deviceName);
    }

    @Override
    public int hashCode() {
        return (Long.hashCode(this.deviceId) * 31) + this.deviceName.hashCode();
    }

    @Override
    public String toString() {
        return "ActionTransitionToFollowerAuthenticationCodeInput(deviceId=" + this.deviceId + ", deviceName=" + this.deviceName + ')';
    }
}
