/*
 * Wraps the "mailAddress" navigation argument of the password reset screen as a value object that
 * is compared, hashed and printed by that string alone.
 */
package app.passwordreset;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class PasswordResettingFragmentArgs {
    /**
     * May be null; equals, hashCode and toString all accept null.
     */
    public final String mailAddress;

    public PasswordResettingFragmentArgs(String mailAddress) {
        this.mailAddress = mailAddress;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PasswordResettingFragmentArgs)) {
            return false;
        }
        return Intrinsics.areEqual(this.mailAddress, ((PasswordResettingFragmentArgs) obj).mailAddress);
    }

    public final int hashCode() {
        String str = this.mailAddress;
        return str == null ? 0 : str.hashCode();
    }

    public final String toString() {
        return new StringBuilder("PasswordResettingFragmentArgs(mailAddress=").append(this.mailAddress).append(')').toString();
    }

    /** Reads the destination's "mailAddress" argument, as Safe Args' fromBundle does. */
    public static PasswordResettingFragmentArgs fromBundle(Bundle bundle) {
        // A missing key yields a null mailAddress rather than an exception.
        return new PasswordResettingFragmentArgs(bundle.getString("mailAddress"));
    }
}
