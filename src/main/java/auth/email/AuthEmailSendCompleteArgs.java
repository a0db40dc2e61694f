package auth.email;

import com.google.android.material.datepicker.f_2;
import com.prolificinteractive.materialcalendarview.l_2;

/**
 * Navigation arguments for the screen shown after the email is sent; equality and hash depend only
 * on mailAddress.
 */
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

        if (!l_2.p(this.mailAddress, that.mailAddress)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Throws NullPointerException if mailAddress is null, even though equals tolerates
        // comparing two nulls through the helper.
        return mailAddress.hashCode();
    }

    @Override
    public String toString() {
        // The label says "AuthenticationEmailSendCompleteFragmentArgs", not this class name, so
        // log searches must use that text.
        return f_2.o(new StringBuilder("AuthenticationEmailSendCompleteFragmentArgs(mailAddress="), mailAddress, ')');
    }
}
