/*
 * Carries a device id, a map position (latitude, longitude, zoom) and a date as the arguments for
 * the navigation action R.id.action_transition_to_gps_detail. getArguments copies all five fields
 * into a Bundle under keys that match the field names, so the destination must read them back with
 * the same keys and types. equals, hashCode and toString give the object value semantics over the
 * same five fields.
 */
package fenvalio;

import android.os.Bundle;
import androidx.navigation.NavDirections;
import jp.co.oblato.miteneGPS.R;

public final class ActionToCydeLio implements NavDirections {
   public final long deviceId;
   /**
    * Stored as float, not double; callers such as SubmitLocationCoroutine narrow LatLng doubles
    * into this field and lose precision.
    */
   public final float latitude;
   public final float longitude;
   public final float zoom;
   /**
    * Epoch milliseconds; SubmitLocationCoroutine fills it from Date.getTime().
    */
   public final long date;

   public ActionToCydeLio(long deviceId, float latitude, float longitude, float zoom, long date) {
      this.deviceId = deviceId;
      this.latitude = latitude;
      this.longitude = longitude;
      this.zoom = zoom;
      this.date = date;
   }

   public final Bundle getArguments() {
      // A new Bundle is built on every call, so changing a returned Bundle does not affect this
      // object or later calls.
      Bundle bundle = new Bundle();
      bundle.putLong("deviceId", this.deviceId);
      bundle.putFloat("latitude", this.latitude);
      bundle.putFloat("longitude", this.longitude);
      bundle.putFloat("zoom", this.zoom);
      bundle.putLong("date", this.date);
      return bundle;
   }

   public final int getActionId() {
      return R.id.action_transition_to_gps_detail;
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ActionToCydeLio)) {
         return false;
      } else {
         ActionToCydeLio action = (ActionToCydeLio)other;
         long ownDeviceId = this.deviceId;
         long otherDeviceId = action.deviceId;
         if (ownDeviceId != otherDeviceId) {
            return false;
         } else if (Float.compare(this.latitude, action.latitude) != 0) {
            return false;
         } else if (Float.compare(this.longitude, action.longitude) != 0) {
            return false;
         } else if (Float.compare(this.zoom, action.zoom) != 0) {
            return false;
         } else {
            long ownDate = this.date;
            long otherDate = action.date;
            if (ownDate != otherDate) {
               return false;
            } else {
               return true;
            }
         }
      }
   }

   public final int hashCode() {
      // Each partial sum is multiplied by 31 before the next field's hash is added, so field order
      // changes the result, and int overflow simply wraps.
      int deviceHash = Long.hashCode(this.deviceId) * 31;
      int latitudeHash = (deviceHash + Float.hashCode(this.latitude)) * 31;
      int longitudeHash = (latitudeHash + Float.hashCode(this.longitude)) * 31;
      int zoomHash = (longitudeHash + Float.hashCode(this.zoom)) * 31;
      int dateHash = Long.hashCode(this.date);
      // The date's hash is added last with no further multiply by 31.
      return zoomHash + dateHash;
   }

   public final String toString() {
      StringBuilder builder = new StringBuilder("ActionTransitionToCydeLio(deviceId=");
      // The printed label is ActionTransitionToCydeLio, not the class name, which matters when
      // searching logs for this output.
      StringBuilder appended = builder.append(this.deviceId).append(", latitude=").append(this.latitude).append(", longitude=").append(this.longitude).append(", zoom=").append(this.zoom).append(", date=");
      long date = this.date;
      return appended.append(date).append(')').toString();
   }
}
