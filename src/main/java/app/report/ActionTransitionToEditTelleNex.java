/*
 * Describes one navigation step for the Navigation library: the action id to follow plus a Bundle
 * that carries a device id and range data. The only constructor sets rangeData to null, so every
 * instance built here sends a null string under "rangeData". Equality, hashing and the text form
 * all use both fields.
 */
package app.report;

import android.os.Bundle;


import com.prolificinteractive.materialcalendarview.l_2;

import jp.co.oblato.miteneGPS.R;

import androidx.navigation.NavDirections;

public final class ActionTransitionToEditTelleNex implements NavDirections {
    
    public final long deviceId;
    
    public final String rangeData;
    
    public ActionTransitionToEditTelleNex(long deviceId) {
        this.deviceId = deviceId;
        this.rangeData = null;
    }
    
    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putLong("deviceId", this.deviceId);
        // putString accepts null, so the "rangeData" key is still present in the Bundle, holding a
        // null value.
        bundle.putString("rangeData", this.rangeData);
        return bundle;
    }
    
    @Override
    public final int getActionId() {
        return R.id.action_transition_to_edit_watch_range;
    }
    
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionTransitionToEditTelleNex)) {
            return false;
        }
        ActionTransitionToEditTelleNex actionTransitionToEditTelleNex = (ActionTransitionToEditTelleNex) obj;
        // areEqual is null-safe, so two instances with the same id and null rangeData compare
        // equal.
        return this.deviceId == actionTransitionToEditTelleNex.deviceId && kotlin.jvm.internal.Intrinsics.areEqual(this.rangeData, actionTransitionToEditTelleNex.rangeData);
    }
    
    public final int hashCode() {
        // Example: deviceId 5 and a null rangeData give 5 * 31 + 0 = 155.
        int hashCode = Long.hashCode(this.deviceId) * 31;
        String str = this.rangeData;
        return hashCode + (str == null ? 0 : str.hashCode());
    }
    
    public final String toString() {
        StringBuilder builder = new StringBuilder("ActionTransitionToEditTelleNex(deviceId=");
        builder.append(this.deviceId);
        builder.append(", rangeData=");
        return builder.append(this.rangeData).append(')').toString();
    }
}
