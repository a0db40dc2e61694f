/*
 * Navigation action that carries one device id. getArguments packs the id into a new Bundle under
 * "deviceId", getActionId names the action resource, and equality depends on the id alone.
 */
package app.spot.load;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import jp.co.oblato.miteneGPS.R;

public final class ActionTransitionToLorbeVanDelete implements NavDirections {
    public final long deviceId;

    public ActionTransitionToLorbeVanDelete(long deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putLong("deviceId", deviceId);
        return bundle;
    }

    @Override
    public int getActionId() {
        return R.id.action_transition_to_watching_spot_delete;
    }

    /**
     * Two actions are equal when their device ids match, and hashCode hashes that same id, which
     * keeps equals and hashCode consistent.
     */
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
        return "ActionTransitionToLorbeVanDelete(deviceId=" + deviceId + ')';
    }
}
