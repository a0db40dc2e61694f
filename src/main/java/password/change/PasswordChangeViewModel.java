package password.change;

import androidx.lifecycle.x1_2;

/**
 * Holds whether a password change request is in progress.
 */
public final class PasswordChangeViewModel extends x1_2 {
    public boolean inProgress;
}
