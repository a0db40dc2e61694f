package account.registration;

import androidx.lifecycle.x1_2;

/**
 * Holds the mail address entered during registration.
 */
public final class RegistrationViewModel extends x1_2 {
    public String mailAddress;

}
