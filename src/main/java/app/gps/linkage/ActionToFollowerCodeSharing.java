/*
 * Navigation directions to the follower code sharing screen, carrying one follower authentication
 * code. Equality and hashing depend only on that code, so two instances with equal codes, or both
 * null, compare equal.
 */
package app.gps.linkage;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.miteneGPS.R;

public final class ActionToFollowerCodeSharing implements NavDirections {

    public final String followerAuthenticationCode;

    public ActionToFollowerCodeSharing(String followerAuthenticationCode) {
        this.followerAuthenticationCode = followerAuthenticationCode;
    }

    @Override
    public final int getActionId() {
        return R.id.action_transition_to_follower_code_sharing;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // A null code is stored as is, so the receiving side finds the key with a null value.
        bundle.putString("followerAuthenticationCode", followerAuthenticationCode);
        return bundle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionToFollowerCodeSharing)) {
            return false;
        }

        if(!Intrinsics.areEqual(followerAuthenticationCode, ((ActionToFollowerCodeSharing) obj).followerAuthenticationCode)){
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = followerAuthenticationCode;
        // A null code hashes to 0, which keeps this consistent with equals treating two null codes
        // as equal.
        return str==null?0:str.hashCode();
    }

    @Override
    public final String toString() {
        // The text label uses ActionTransitionToFollowerCodeSharing rather than the class name.
        return new StringBuilder("ActionTransitionToFollowerCodeSharing(followerAuthenticationCode=").append(followerAuthenticationCode).append(')').toString();
    }
}
