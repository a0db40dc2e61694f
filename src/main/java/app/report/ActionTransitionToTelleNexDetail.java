/*
 * Describes a navigation step that passes only a device id, under the key "deviceId", for the
 * action whose id getActionId returns. Equality, the hash and the text form depend on that id
 * alone.
 */
package app.report;

import android.os.Bundle;



import jp.co.oblato.miteneGPS.R;

import androidx.navigation.NavDirections;

public final class ActionTransitionToTelleNexDetail implements NavDirections {
    
    public final long deviceId;
    
    public ActionTransitionToTelleNexDetail(long deviceId) {
        this.deviceId = deviceId;
    }
    
    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putLong("deviceId", this.deviceId);
        return bundle;
    }
    
    @Override
    public final int getActionId() {
        return R.id.action_transition_to_watch_range_detail;
    }
    
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionTransitionToTelleNexDetail)) {
            return false;
        }
        return this.deviceId == ((ActionTransitionToTelleNexDetail) obj).deviceId;
    }
    
    public final int hashCode() {
        // Long.hashCode folds the high 32 bits into the low ones, so two ids that differ only
        // above bit 31 can still collide.
        return Long.hashCode(this.deviceId);
    }
    
    public final String toString() {
        return "ActionTransitionToTelleNexDetail(deviceId=" + this.deviceId + ')';
    }
}
