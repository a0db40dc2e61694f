package app.viewmodel;

import android.os.Bundle;

import c4.a0_2;

import com.prolificinteractive.materialcalendarview.l_2;

import jp.co.oblato.miteneGPS.R;

/**
 * Navigation action toward the follower authentication code input. actionId is always the same
 * resource id, so it is left out of equals and hashCode.
 */
public final class ActionTransitionToFollowerAuthenticationCodeInput implements a0_2 {
    public final int actionId;
    public final long deviceId;
    public final String deviceName;

    public ActionTransitionToFollowerAuthenticationCodeInput(long deviceId, String deviceName) {
        this.deviceId = deviceId;
        this.deviceName = deviceName;
        this.actionId = R.id.action_transition_to_follower_authentication_code_input;
    }

    @Override
    public final Bundle a() {
        Bundle bundle = new Bundle();
        bundle.putLong("deviceId", this.deviceId);
        bundle.putString("deviceName", this.deviceName);
        return bundle;
    }

    @Override
    public final int b() {
        return this.actionId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ActionTransitionToFollowerAuthenticationCodeInput)) return false;
        ActionTransitionToFollowerAuthenticationCodeInput input = (ActionTransitionToFollowerAuthenticationCodeInput) other;
        return this.deviceId == input.deviceId && l_2.p(this.deviceName, input.deviceName);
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
