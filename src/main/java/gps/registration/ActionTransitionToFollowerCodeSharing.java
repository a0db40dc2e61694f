/*
 * Navigation directions that carry one string argument, the follower authentication code, to the
 * destination bound to the follower-code-sharing action id; as a value object it compares, hashes
 * and prints by that one string, which may be null.
 */
package gps.registration;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.miteneGPS.R;

public final class ActionTransitionToFollowerCodeSharing implements NavDirections {

    public final String followerAuthenticationCode;

    public ActionTransitionToFollowerCodeSharing(String followerAuthenticationCode) {
        this.followerAuthenticationCode = followerAuthenticationCode;
    }

    @Override // androidx.navigation.NavDirections
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The key string is what the receiving side must look up, and a null code is stored as a
        // null entry rather than being left out.
        bundle.putString("followerAuthenticationCode", this.followerAuthenticationCode);
        return bundle;
    }

    @Override // androidx.navigation.NavDirections
    public final int getActionId() {
        return R.id.action_transition_to_follower_code_sharing;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionTransitionToFollowerCodeSharing)) {
            return false;
        }
        return Intrinsics.areEqual(this.followerAuthenticationCode, ((ActionTransitionToFollowerCodeSharing) obj).followerAuthenticationCode);
    }

    public final int hashCode() {
        String str = this.followerAuthenticationCode;
        // A null code hashes to 0, which keeps hashCode consistent with equals, where
        // Intrinsics.areEqual treats two null codes as equal.
        if (str == null) {
            return 0;
        }
        return str.hashCode();
    }

    public final String toString() {
        return new StringBuilder("ActionTransitionToFollowerCodeSharing(followerAuthenticationCode=").append(this.followerAuthenticationCode).append(')').toString();
    }
}
