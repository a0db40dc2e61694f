/*
 * Carries the mail address passed into the account registration screen as a navigation argument,
 * and compares instances by that one string.
 */
package account.registration;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class AccountRegistrationArgs {
    public final String mailAddress;

    /**
     * The address is stored as given; fromBundle passes the result of getString, which is null
     * when the Bundle has no "mailAddress" key.
     */
    public AccountRegistrationArgs(String mailAddress) {
        this.mailAddress = mailAddress;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AccountRegistrationArgs)) {
            return false;
        } else {
            AccountRegistrationArgs args = (AccountRegistrationArgs)other;
            // Intrinsics.areEqual compares without failing on null, so two instances that both
            // hold a null address are equal.
            return Intrinsics.areEqual(this.mailAddress, args.mailAddress);
        }
    }

    @Override
    public final int hashCode() {
        return this.mailAddress.hashCode();
    }

    @Override
    public final String toString() {
        return "AccountRegistrationFragmentArgs(mailAddress=" + this.mailAddress + ')';
    }

    /** Reads the destination's "mailAddress" argument, as Safe Args' fromBundle does. */
    public static AccountRegistrationArgs fromBundle(Bundle bundle) {
        return new AccountRegistrationArgs(bundle.getString("mailAddress"));
    }
}
