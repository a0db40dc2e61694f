/*
 * Navigation directions for the account-registration action. The action id is fixed to
 * R.id.action_transition_to_account_registration, and getArguments puts mailAddress into a Bundle
 * under the key "mailAddress". Equality and hashing use only mailAddress, because actionId is the
 * same for every instance.
 */
package app.dallelor;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.miteneGPS.R;

public final class ActionTransitionToAccountRegistration implements NavDirections {

    public final String mailAddress;
    public final int actionId;

    public ActionTransitionToAccountRegistration(String mailAddress) {
        this.mailAddress = mailAddress;
        this.actionId = R.id.action_transition_to_account_registration;
    }


    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Each call creates a new Bundle, so changing a returned bundle does not change this
        // object. A null mailAddress is stored as null.
        bundle.putString("mailAddress", mailAddress);

        return bundle;
    }

    @Override
    public final int getActionId() {
        return actionId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ActionTransitionToAccountRegistration)) {
            return false;
        }
        ActionTransitionToAccountRegistration other = (ActionTransitionToAccountRegistration) o;
        // Intrinsics.areEqual treats two nulls as equal and otherwise uses equals.
        if (!Intrinsics.areEqual(mailAddress, other.mailAddress)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return mailAddress.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("ActionTransitionToAccountRegistration(mailAddress=").append(
                mailAddress).append(')').toString();
    }

}
