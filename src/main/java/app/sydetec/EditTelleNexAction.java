/*
 * A navigation target that leads through action_transition_to_edit_watch_range and carries a
 * device id and a range string as arguments. It behaves as a value: two instances are equal when
 * both fields match, and hashCode and toString use the same two fields.
 */
package app.sydetec;

import android.os.Bundle;

import androidx.navigation.NavDirections;


import com.prolificinteractive.materialcalendarview.l_2;

import jp.co.oblato.miteneGPS.R;

public final class EditTelleNexAction implements NavDirections {
    public final long deviceId;
    public final String rangeData;

    public EditTelleNexAction(long deviceId, String rangeData) {
        this.deviceId = deviceId;
        this.rangeData = rangeData;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // These keys must match the argument names the destination reads; rangeData can be stored
        // as a null string.
        bundle.putLong("deviceId", this.deviceId);
        bundle.putString("rangeData", this.rangeData);
        return bundle;
    }

    @Override
    public int getActionId() {
        return R.id.action_transition_to_edit_watch_range;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EditTelleNexAction)) {
            return false;
        }
        EditTelleNexAction editTelleNexAction = (EditTelleNexAction) obj;
        return this.deviceId == editTelleNexAction.deviceId && kotlin.jvm.internal.Intrinsics.areEqual(this.rangeData, editTelleNexAction.rangeData);
    }

    public int hashCode() {
        long j = this.deviceId;
        // The long is folded by XORing its high and low halves, then multiplied by 31, and the
        // string's hash is added, or 0 if the string is null.
        int result = ((int) (j ^ (j >>> 32))) * 31;
        String str = this.rangeData;
        return result + (str == null ? 0 : str.hashCode());
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("ActionTransitionToEditTelleNex(deviceId=");
        builder.append(this.deviceId);
        builder.append(", rangeData=");
        return builder.append(this.rangeData).append(')').toString();
    }
}
