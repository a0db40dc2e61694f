package app.passwordreset;

import com.google.android.material.datepicker.f_2;
import com.prolificinteractive.materialcalendarview.l_2;

public final class PasswordResettingFragmentArgs {
    public final String mailAddress;

    /**
     * mailAddress may be null; equals, hashCode and toString all accept a null value.
     */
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
        return l_2.p(this.mailAddress, ((PasswordResettingFragmentArgs) obj).mailAddress);
    }

    public final int hashCode() {
        String str = this.mailAddress;
        // A null address hashes to 0, so two args with null addresses are equal and share a hash.
        return str == null ? 0 : str.hashCode();
    }

    public final String toString() {
        return f_2.o(new StringBuilder("PasswordResettingFragmentArgs(mailAddress="), this.mailAddress, ')');
    }
}
