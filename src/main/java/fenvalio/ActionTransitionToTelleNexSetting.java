/*
 * Navigation directions that pass one device id to the destination reached by the action id it
 * returns, stored as a long under the key deviceId; two instances are equal exactly when their ids
 * match.
 */
package fenvalio;

import android.os.Bundle;

import androidx.navigation.NavDirections;
import jp.co.oblato.miteneGPS.R;

public final class ActionTransitionToTelleNexSetting implements NavDirections {
    public final long deviceId;

    public ActionTransitionToTelleNexSetting(long deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putLong("deviceId", this.deviceId);
        return bundle;
    }

    @Override
    public int getActionId() {
        return R.id.action_transition_to_watch_range_setting;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActionTransitionToTelleNexSetting)) {
            return false;
        }
        return this.deviceId == ((ActionTransitionToTelleNexSetting) other).deviceId;
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds the high and low 32 bits together with XOR, so id 42 hashes to 42.
        return Long.hashCode(this.deviceId);
    }

    @Override
    public String toString() {
        // Produces text like ActionTransitionToTelleNexSetting(deviceId=42).
        return r9.a_2.l(new StringBuilder("ActionTransitionToTelleNexSetting(deviceId="), this.deviceId, ')');
    }
}
