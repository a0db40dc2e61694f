/*
 * Navigation direction to the password-resetting screen that carries one optional mail address as
 * the "mailAddress" string argument; equality, hash and text form all come from that one field.
 */
package app.login;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.miteneGPS.R;

import androidx.navigation.NavDirections;

public final class ActionTransitionToPasswordResetting implements NavDirections {

    public final String mailAddress;

    public ActionTransitionToPasswordResetting(String str) {
        // May be null; LoginDialogClickListener passes null, and the Bundle then holds a null
        // string under "mailAddress".
        this.mailAddress = str;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putString("mailAddress", this.mailAddress);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_transition_to_password_resetting;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionTransitionToPasswordResetting)) {
            return false;
        }
        // Intrinsics.areEqual handles null, so two directions with no address are equal.
        return Intrinsics.areEqual(this.mailAddress, ((ActionTransitionToPasswordResetting) obj).mailAddress);
    }

    @Override
    public final int hashCode() {
        String str = this.mailAddress;
        return (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        return new StringBuilder("ActionTransitionToPasswordResetting(mailAddress=").append(this.mailAddress).append(')').toString();
    }
}
