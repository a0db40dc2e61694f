/*
 * Holds the mail address argument for the email-send-complete destination. Equality is by that
 * address, and fromBundle reads it from the "mailAddress" key.
 */
package auth.email;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class AuthEmailSendCompleteArgs {
    public final String mailAddress;

    public AuthEmailSendCompleteArgs(String mailAddress) {
        this.mailAddress = mailAddress;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AuthEmailSendCompleteArgs)) return false;
        AuthEmailSendCompleteArgs that = (AuthEmailSendCompleteArgs) other;

        if (!Intrinsics.areEqual(this.mailAddress, that.mailAddress)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Equal addresses give equal hashes, which keeps this consistent with equals. This call
        // needs mailAddress to be non-null.
        return mailAddress.hashCode();
    }

    @Override
    public String toString() {
        // The printed name is the full fragment-args name, not this class's name.
        return new StringBuilder("AuthenticationEmailSendCompleteFragmentArgs(mailAddress=").append(mailAddress).append(')').toString();
    }

    /** Reads the destination's "mailAddress" argument, as Safe Args' fromBundle does. */
    public static AuthEmailSendCompleteArgs fromBundle(Bundle bundle) {
        return new AuthEmailSendCompleteArgs(bundle.getString("mailAddress"));
    }
}
