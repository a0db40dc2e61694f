/*
 * Holds only static factories. toUsualQuestion returns a new argument-less action to the inquiry
 * destination on each call.
 */
package app.passwordreset;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import jp.co.oblato.miteneGPS.R;

/**
 * Directions from the password-resetting screen, as Safe Args would generate them.
 */
public final class PasswordResettingDirections {

    /**
     * No instances; the class only groups the static factory.
     */
    private PasswordResettingDirections() {
    }

    /** To the usual questions (FAQ) of the inquiry screen. */
    public static NavDirections toUsualQuestion() {
        return new ActionOnlyNavDirections(R.id.action_transition_to_inquiry);
    }
}
