/*
 * Typed wrapper for the report-location screen's navigation arguments. fromBundle reads the
 * parcelable stored under "location", and the other methods expose it and compare it by value.
 */
package app.reportlocation;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;

import jp.co.oblato.miteneGPS.db.entity.Location;

public final class ReportLocationFragmentArgs {
    public final Location location;

    public ReportLocationFragmentArgs(Location location) {
        this.location = location;
    }

    /** The arguments from action_transition_to_report_location's bundle ("location"), as Safe Args reads them. */
    public static ReportLocationFragmentArgs fromBundle(Bundle bundle) {
        // Sets the class loader before reading so the Bundle can unparcel the custom Location
        // type.
        bundle.setClassLoader(Location.class.getClassLoader());
        // A missing "location" key yields a null location.
        return new ReportLocationFragmentArgs(bundle.getParcelable("location"));
    }

    /** The reported position, as the screen reads it (its "spot"). */
    public Location getSpot() {
        return location;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return (other instanceof ReportLocationFragmentArgs) && Intrinsics.areEqual(this.location, ((ReportLocationFragmentArgs) other).location);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.location.hashCode();
    }

    @Override
    public final String toString() {
        return "ReportLocationFragmentArgs(location=" + this.location + ")";
    }
}
