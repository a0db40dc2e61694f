package app.spot.load;

import android.os.Bundle;

import app.compose.util.ComposeUtils;

import c4.a0_2;

import jp.co.oblato.miteneGPS.R;

public final class ActionTransitionToLorbeVanDelete implements a0_2 {
    public final long deviceId;

    public ActionTransitionToLorbeVanDelete(long deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public Bundle a() {
        Bundle bundle = new Bundle();
        bundle.putLong("deviceId", deviceId);
        return bundle;
    }

    @Override
    public int b() {
        return R.id_2.action_transition_to_watching_spot_delete;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ActionTransitionToLorbeVanDelete)) return false;
        ActionTransitionToLorbeVanDelete that = (ActionTransitionToLorbeVanDelete) other;
        return deviceId == that.deviceId;
    }

    public int hashCode() {
        return Long.hashCode(deviceId);
    }

    public String toString() {
        return ComposeUtils.appendLongChar(
                new StringBuilder("ActionTransitionToLorbeVanDelete(deviceId="), deviceId, ')');
    }
}
