/*
 * Navigation direction that passes one deviceId, stored as a long under "deviceId", to the
 * destination of action_transition_to_watch_range_setting. Equality and hash depend only on that
 * id.
 */
package app.gps.task;

import android.os.Bundle;

import jp.co.oblato.miteneGPS.R;


public final class ActionTransitionToTelleNexSetting implements androidx.navigation.NavDirections {
    public final long deviceId;

    public ActionTransitionToTelleNexSetting(long deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ActionTransitionToTelleNexSetting) && this.deviceId == ((ActionTransitionToTelleNexSetting) obj).deviceId;
        }
        return true;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putLong("deviceId", this.deviceId);
        return bundle;
    }

    @Override
    public final int getActionId() {
        // Returns the watch-range-setting action id, whatever the class name suggests.
        return R.id.action_transition_to_watch_range_setting;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode folds the high 32 bits into the low, so small ids hash to themselves; for
        // example, 7 gives 7.
        return Long.hashCode(this.deviceId);
    }

    @Override
    public final String toString() {
        return new StringBuilder("ActionTransitionToTelleNexSetting(deviceId=").append(this.deviceId).append(')').toString();
    }
}
