/*
 * Navigation directions to the authentication-email send-complete screen, carrying the mail
 * address as the only argument. The action id is the same for every instance, so equals and
 * hashCode depend on the address alone.
 */
package app.registration;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.miteneGPS.R;

public final class AuthenticationEmailSendCompleteAction implements NavDirections {
    public final String mailAddress;
    public final int actionId;

    public AuthenticationEmailSendCompleteAction(String mailAddress) {
        this.mailAddress = mailAddress;
        this.actionId = R.id.action_transition_to_authentication_email_send_complete;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The key "mailAddress" must match the argument name the destination reads, or the address
        // will not arrive.
        bundle.putString("mailAddress", this.mailAddress);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AuthenticationEmailSendCompleteAction)) {
            return false;
        } else {
            AuthenticationEmailSendCompleteAction that = (AuthenticationEmailSendCompleteAction) other;
            if (!Intrinsics.areEqual(this.mailAddress, that.mailAddress)) {
                return false;
            }

            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Expects a non-null mailAddress; the sender checks the address for null before building
        // this action, while equals uses areEqual, which also accepts two nulls.
        return this.mailAddress.hashCode();
    }

    @Override
    public final String toString() {
        // The result is the fixed prefix, then the address, then a closing parenthesis.
        return new StringBuilder("ActionTransitionToAuthenticationEmailSendComplete(mailAddress=").append(this.mailAddress).append(')').toString();
    }
}
