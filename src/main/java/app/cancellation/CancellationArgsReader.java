/*
 * Holds a kind and an argument as public fields for its users. Its only behavior is
 * toTransferGpsGuide, which always returns the same action to the GPS top, with no arguments,
 * whatever kind and arg hold.
 */
package app.cancellation;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import jp.co.oblato.miteneGPS.R;

/**
 * Navigation helper made with a kind and an argument (the linkage selection's skip uses kind 18);
 * it gives the way on to the GPS top when the top is not on the back stack to go back to.
 */
public final class CancellationArgsReader {

    public final int kind;
    public final Object arg;

    public CancellationArgsReader(int kind, Object arg) {
        this.kind = kind;
        this.arg = arg;
    }

    /** The transition to the GPS top. */
    public final NavDirections toTransferGpsGuide() {
        return new ActionOnlyNavDirections(R.id.action_transition_to_gps_top);
    }
}
