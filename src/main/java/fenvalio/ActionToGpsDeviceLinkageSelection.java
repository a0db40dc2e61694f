/*
 * Navigation arguments for R.id.action_transition_to_gps_device_linkage_selection holding one
 * boolean, skipAble, which is written to the Bundle under the same key.
 * NavigateToLinkageSelectionCoroutine builds it with skipAble set to true.
 */
package fenvalio;

import android.os.Bundle;
import androidx.navigation.NavDirections;
import jp.co.oblato.miteneGPS.R;

public final class ActionToGpsDeviceLinkageSelection implements NavDirections {
   public final boolean skipAble;

   public ActionToGpsDeviceLinkageSelection(boolean skipAble) {
      this.skipAble = skipAble;
   }

   public final Bundle getArguments() {
      Bundle bundle = new Bundle();
      bundle.putBoolean("skipAble", this.skipAble);
      return bundle;
   }

   public final int getActionId() {
      return R.id.action_transition_to_gps_device_linkage_selection;
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ActionToGpsDeviceLinkageSelection)) {
         return false;
      } else {
         ActionToGpsDeviceLinkageSelection action = (ActionToGpsDeviceLinkageSelection)other;
         if (this.skipAble != action.skipAble) {
            return false;
         } else {
            return true;
         }
      }
   }

   public final int hashCode() {
      // true maps to 1 and false to 0; the check below leaves both values unchanged, so the hash
      // is always 0 or 1.
      int hash = this.skipAble ? 1 : 0;
      if (hash != 0) {
         hash = 1;
      }

      return hash;
   }

   public final String toString() {
      return new StringBuilder("ActionTransitionToGpsDeviceLinkageSelection(skipAble=").append(this.skipAble).append(')').toString();
   }
}
