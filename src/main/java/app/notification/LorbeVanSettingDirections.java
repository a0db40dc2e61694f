/*
 * Navigation direction that carries a device id to the destination of
 * action_transition_to_watching_spot_setting, putting it into the arguments Bundle.
 */
package app.notification;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import jp.co.oblato.miteneGPS.R;

public final class LorbeVanSettingDirections implements NavDirections {
    public final long deviceId;

    public LorbeVanSettingDirections(long deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The destination reads its argument back by this same "deviceId" key.
        bundle.putLong("deviceId", this.deviceId);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_transition_to_watching_spot_setting;
    }

    /**
     * Two directions are equal when their device ids match, and hashCode uses Long.hashCode of
     * that same id, so equal objects hash alike.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LorbeVanSettingDirections)) {
            return false;
        }
        LorbeVanSettingDirections that = (LorbeVanSettingDirections) other;
        return this.deviceId == that.deviceId;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(deviceId);
    }

    @Override
    public String toString() {
        return new StringBuilder()
                .append("ActionTransitionToLorbeVanSetting(deviceId=").append(deviceId)
                .append(")")
                .toString();
    }

}
