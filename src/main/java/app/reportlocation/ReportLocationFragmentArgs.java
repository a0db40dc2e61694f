package app.reportlocation;

import com.prolificinteractive.materialcalendarview.l_2;

import jp.co.oblato.miteneGPS.db.entity.Location;

/**
 * Arguments of the report location screen.
 */
public final class ReportLocationFragmentArgs {
    public final Location location;

    public ReportLocationFragmentArgs(Location location) {
        this.location = location;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return (other instanceof ReportLocationFragmentArgs) && l_2.p(this.location, ((ReportLocationFragmentArgs) other).location);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Throws on a null location, whereas equals accepts null.
        return this.location.hashCode();
    }

    @Override
    public final String toString() {
        return "ReportLocationFragmentArgs(location=" + this.location + ")";
    }
}
