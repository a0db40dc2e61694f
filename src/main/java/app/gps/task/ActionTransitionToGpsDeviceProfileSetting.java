/*
 * Navigation direction that carries a GPS device and a generation number to a destination.
 * getActionId names the navigation action, and getArguments packs the values into a Bundle under
 * the keys "serialNumber", "device" and "generationNo". equals, hashCode and toString let two
 * directions with the same values be treated as the same.
 */
package app.gps.task;

import android.os.Bundle;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

import jp.co.oblato.miteneGPS.R;
import jp.co.oblato.miteneGPS.db.entity.GpsDevice;


public final class ActionTransitionToGpsDeviceProfileSetting implements androidx.navigation.NavDirections {
    public final GpsDevice device;

    public final int generationNo;
    /**
     * Always null, yet it is still written to the bundle under "serialNumber" and takes part in
     * equals, hashCode and toString.
     */
    public final String serialNumber = null;

    public ActionTransitionToGpsDeviceProfileSetting(GpsDevice gpsDevice, int generationNo) {
        this.device = gpsDevice;
        this.generationNo = generationNo;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ActionTransitionToGpsDeviceProfileSetting) {
                ActionTransitionToGpsDeviceProfileSetting that = (ActionTransitionToGpsDeviceProfileSetting) other;
                // serialNumber and device are compared null-aware through Intrinsics.areEqual, so
                // the device comparison rests on GpsDevice.equals.
                return Intrinsics.areEqual(this.serialNumber, that.serialNumber) && Intrinsics.areEqual(this.device, that.device) && this.generationNo == that.generationNo;
            }
            return false;
        }
        return true;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putString("serialNumber", this.serialNumber);
        // Chooses the storage by what GpsDevice implements. Parcelable is checked first, so a
        // class implementing both interfaces is stored as Parcelable.
        if (Parcelable.class.isAssignableFrom(GpsDevice.class)) {
            bundle.putParcelable("device", this.device);
        } else if (Serializable.class.isAssignableFrom(GpsDevice.class)) {
            bundle.putSerializable("device", (Serializable) (Object) this.device);
        } else {
            // The check is on the class, not the instance, so if it fails it fails the same way on
            // every call.
            throw new UnsupportedOperationException(GpsDevice.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        bundle.putInt("generationNo", this.generationNo);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_transition_to_gps_device_profile_setting;
    }

    @Override
    public final int hashCode() {
        String sn = this.serialNumber;
        int hash = (sn == null ? 0 : sn.hashCode()) * 31;
        GpsDevice d = this.device;
        // A null serialNumber or device adds 0. For example, serialNumber null, deviceId 5 and
        // generationNo 2 give ((0 * 31) + 5) * 31 + 2 = 157.
        int result = (hash + (d != null ? Long.hashCode(d.deviceId) : 0)) * 31;
        return Integer.hashCode(this.generationNo) + result;
    }

    @Override
    public final String toString() {
        return new StringBuilder("ActionTransitionToGpsDeviceProfileSetting(serialNumber=").append(this.serialNumber).append(", device=").append(this.device).append(", generationNo=").append(this.generationNo).append(')').toString();
    }
}
