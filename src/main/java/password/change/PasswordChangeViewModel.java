/*
 * A ViewModel with a single inProgress flag, false until something sets it.
 */
package password.change;

import androidx.lifecycle.ViewModel;

public final class PasswordChangeViewModel extends ViewModel {
    public boolean inProgress;
}
