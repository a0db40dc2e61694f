/*
 * Navigation directions that carry a serial number, a generation number and a GpsDevice slot to
 * the destination bound to the profile-setting action id. The only constructor always leaves
 * device null, so every bundle built here holds a null device entry. getArguments picks how to
 * store that entry by checking at run time which interface GpsDevice implements. equals, hashCode
 * and toString cover all three fields.
 */
package gps.registration;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

import jp.co.oblato.miteneGPS.R;
import jp.co.oblato.miteneGPS.db.entity.GpsDevice;

public final class ActionTransitionToGpsDeviceProfileSetting implements NavDirections {
    public final GpsDevice device;
    public final int generationNo;
    public final String serialNumber;

    public ActionTransitionToGpsDeviceProfileSetting(String serialNumber, int generationNo) {
        this.serialNumber = serialNumber;
        // The device is never taken from the caller, yet equals, hashCode and toString still
        // include it.
        this.device = null;
        this.generationNo = generationNo;
    }

    @Override // androidx.navigation.NavDirections
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putString("serialNumber", this.serialNumber);
        // The checks look at the GpsDevice class, not at the null value, so the branch depends
        // only on what the entity implements. If it implements neither interface, building the
        // arguments throws before generationNo is added.
        if (Parcelable.class.isAssignableFrom(GpsDevice.class)) {
            bundle.putParcelable("device", this.device);
        } else if (Serializable.class.isAssignableFrom(GpsDevice.class)) {
            bundle.putSerializable("device", (Serializable) (Object) this.device);
        } else {
            throw new UnsupportedOperationException(GpsDevice.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        bundle.putInt("generationNo", this.generationNo);
        return bundle;
    }

    @Override // androidx.navigation.NavDirections
    public final int getActionId() {
        return R.id.action_transition_to_gps_device_profile_setting;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionTransitionToGpsDeviceProfileSetting)) {
            return false;
        }
        ActionTransitionToGpsDeviceProfileSetting actionTransitionToGpsDeviceProfileSetting = (ActionTransitionToGpsDeviceProfileSetting) obj;
        return Intrinsics.areEqual(this.serialNumber, actionTransitionToGpsDeviceProfileSetting.serialNumber) && Intrinsics.areEqual(this.device, actionTransitionToGpsDeviceProfileSetting.device) && this.generationNo == actionTransitionToGpsDeviceProfileSetting.generationNo;
    }

    public final int hashCode() {
        String str = this.serialNumber;
        // The hash folds in serialNumber (0 when null), then the device's deviceId (0 when device
        // is null), then generationNo, multiplying by 31 between steps. For example, a null
        // serial, a null device and generationNo 2 give (0 + 0) * 31 + 2 = 2.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        GpsDevice gpsDevice = this.device;
        return Integer.hashCode(this.generationNo) + ((hashCode + (gpsDevice != null ? Long.hashCode(gpsDevice.deviceId) : 0)) * 31);
    }

    public final String toString() {
        return new StringBuilder("ActionTransitionToGpsDeviceProfileSetting(serialNumber=").append(this.serialNumber).append(", device=").append(this.device).append(", generationNo=").append(this.generationNo).append(')').toString();
    }
}
