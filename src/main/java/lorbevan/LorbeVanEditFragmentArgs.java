package lorbevan;

import com.prolificinteractive.materialcalendarview.l_2;

import jp.co.oblato.miteneGPS.db.entity.Spot;

/**
 * Navigation arguments for the watching-spot edit screen.
 */
public final class LorbeVanEditFragmentArgs {
    public final Spot spot;

    public LorbeVanEditFragmentArgs(Spot spot) {
        this.spot = spot;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LorbeVanEditFragmentArgs)) {
            return false;
        }
        // Equality rests only on the spot.
        if (!l_2.p(this.spot, ((LorbeVanEditFragmentArgs) other).spot)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Throws NullPointerException if spot is null, although equals accepts a null spot.
        return this.spot.hashCode();
    }

    public final String toString() {
        return "LorbeVanEditFragmentArgs(spot=" + this.spot + ")";
    }
}
