/*
 * Navigation directions for the password-resetting action, carrying one mail address under the
 * "mailAddress" key. The action id is always R.id.action_transition_to_password_resetting, so
 * equality and hashing use only the address.
 */
package password.change;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.miteneGPS.R;

public final class ActionToPasswordResetting implements NavDirections {
    public final int actionId;
    public final String mailAddress;

    public ActionToPasswordResetting(String mailAddress) {
        // The null check here means every instance holds an address, so hashCode and getArguments
        // always have one.
        Intrinsics.checkNotNullParameter(mailAddress, "mailAddress");
        this.mailAddress = mailAddress;
        this.actionId = R.id.action_transition_to_password_resetting;
    }

    @Override
    public final Bundle getArguments() {
        // A new Bundle is built on every call, so a caller can change the one it gets back without
        // affecting this object or later calls.
        Bundle bundle = new Bundle();
        bundle.putString("mailAddress", this.mailAddress);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionToPasswordResetting)) {
            return false;
        }
        ActionToPasswordResetting actionToPasswordResetting = (ActionToPasswordResetting) obj;
        if (!Intrinsics.areEqual(this.mailAddress, actionToPasswordResetting.mailAddress)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.mailAddress.hashCode();
    }

    public String toString() {
        return "ActionTransitionToPasswordResetting(mailAddress=" + this.mailAddress + ')';
    }
}
