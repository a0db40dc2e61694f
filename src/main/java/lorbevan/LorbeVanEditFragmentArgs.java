/*
 * Carries the one required argument of the spot edit screen, a Spot read from a navigation Bundle,
 * and compares argument sets by that spot's value.
 */
package lorbevan;


import jp.co.oblato.miteneGPS.db.entity.Spot;

public final class LorbeVanEditFragmentArgs {
    public final Spot spot;

    public LorbeVanEditFragmentArgs(Spot spot) {
        this.spot = spot;
    }

    /** Reads the arguments as Safe Args would: "spot" (a Spot). */
    public static LorbeVanEditFragmentArgs fromBundle(android.os.Bundle bundle) {
        // The class loader is set before getParcelable so the Bundle can rebuild the Spot from its
        // parcel.
        bundle.setClassLoader(LorbeVanEditFragmentArgs.class.getClassLoader());
        Spot spot = bundle.getParcelable("spot");
        // A missing "spot" key and a stored null both end here, so fromBundle never returns args
        // with a null spot.
        if (spot == null) {
            throw new IllegalArgumentException("Argument \"spot\" is marked as non-null but was passed a null value.");
        }
        return new LorbeVanEditFragmentArgs(spot);
    }

    public Spot getSpot() {
        return spot;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LorbeVanEditFragmentArgs)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.spot, ((LorbeVanEditFragmentArgs) other).spot)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Relies on spot being non-null, as fromBundle ensures; an instance built directly with
        // null throws NullPointerException here.
        return this.spot.hashCode();
    }

    public final String toString() {
        return "LorbeVanEditFragmentArgs(spot=" + this.spot + ")";
    }
}
