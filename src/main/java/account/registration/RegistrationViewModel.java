/*
 * Keeps the entered mail address in a ViewModel so it survives configuration changes.
 */
package account.registration;

import androidx.lifecycle.ViewModel;

public final class RegistrationViewModel extends ViewModel {
    public String mailAddress;

}
