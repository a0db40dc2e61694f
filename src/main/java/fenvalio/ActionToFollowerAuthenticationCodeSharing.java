/*
 * Navigation arguments for R.id.action_transition_to_follower_authentication_code_sharing,
 * carrying one follower authentication code string that may be null. getArguments puts it in a
 * Bundle under the key followerAuthenticationCode. Equality, hashing and toString all go through
 * that single string.
 */
package fenvalio;

import android.os.Bundle;
import androidx.navigation.NavDirections;
import jp.co.oblato.miteneGPS.R;
import kotlin.jvm.internal.Intrinsics;

public final class ActionToFollowerAuthenticationCodeSharing implements NavDirections {
   public final String followerAuthenticationCode;

   public ActionToFollowerAuthenticationCodeSharing(String followerAuthenticationCode) {
      this.followerAuthenticationCode = followerAuthenticationCode;
   }

   public final Bundle getArguments() {
      Bundle bundle = new Bundle();
      String code = this.followerAuthenticationCode;
      // A null code is still written under the key, as a null String value, rather than being left
      // out.
      bundle.putString("followerAuthenticationCode", code);
      return bundle;
   }

   public final int getActionId() {
      return R.id.action_transition_to_follower_authentication_code_sharing;
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ActionToFollowerAuthenticationCodeSharing)) {
         return false;
      } else {
         ActionToFollowerAuthenticationCodeSharing action = (ActionToFollowerAuthenticationCodeSharing)other;
         // Intrinsics.areEqual accepts null on either side, so two actions whose codes are both
         // null compare equal.
         return Intrinsics.areEqual(this.followerAuthenticationCode, action.followerAuthenticationCode);
      }
   }

   public final int hashCode() {
      String code = this.followerAuthenticationCode;
      int hash;
      // Null hashes to 0, which stays consistent with areEqual treating two null codes as equal.
      if (code == null) {
         hash = 0;
      } else {
         hash = code.hashCode();
      }

      return hash;
   }

   public final String toString() {
      StringBuilder builder = new StringBuilder("ActionTransitionToFollowerAuthenticationCodeSharing(followerAuthenticationCode=");
      String code = this.followerAuthenticationCode;
      return builder.append(code).append(')').toString();
   }
}
