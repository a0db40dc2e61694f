/*
 * Holds the price plan confirmation screen's arguments: the device, the plan number and the
 * simulated price change response. fromBundle reads all three from a navigation Bundle, and equals
 * compares all three, so the args behave as a value.
 */
package pricingplan;

import kotlin.jvm.internal.Intrinsics;


import jp.co.oblato.miteneGPS.api.param.SimulateChangePricePlan;
import jp.co.oblato.miteneGPS.db.entity.GpsDevice;

public final class PricingPlanConfirmationFragmentArgs {
    public final GpsDevice device;
    /**
     * Read with Bundle.getInt, so a missing "pricePlan" key arrives as 0.
     */
    public final int pricePlan;
    public final SimulateChangePricePlan.Response simulateChangePricePlan;

    public PricingPlanConfirmationFragmentArgs(GpsDevice device, int pricePlan, SimulateChangePricePlan.Response simulateChangePricePlan) {
        this.device = device;
        this.pricePlan = pricePlan;
        this.simulateChangePricePlan = simulateChangePricePlan;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PricingPlanConfirmationFragmentArgs)) {
            return false;
        }
        PricingPlanConfirmationFragmentArgs pricingPlanConfirmationFragmentArgs = (PricingPlanConfirmationFragmentArgs) other;
        if (!Intrinsics.areEqual(this.device, pricingPlanConfirmationFragmentArgs.device)) {
            return false;
        }
        if (this.pricePlan != pricingPlanConfirmationFragmentArgs.pricePlan) {
            return false;
        }
        if (!Intrinsics.areEqual(this.simulateChangePricePlan, pricingPlanConfirmationFragmentArgs.simulateChangePricePlan)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Follows the 31-multiplier pattern but hashes the device only by deviceId. For example,
        // with deviceId 5 (Long.hashCode 5) and plan 2, the result is (2 + 5*31)*31 = 4867 plus
        // the response's hash.
        return this.simulateChangePricePlan.hashCode() + (this.pricePlan + Long.hashCode(this.device.deviceId) * 31) * 31;
    }

    public final String toString() {
        return "PricingPlanConfirmationFragmentArgs(device=" + this.device + ", pricePlan=" + this.pricePlan + ", simulateChangePricePlan=" + this.simulateChangePricePlan + ")";
    }

    /** The arguments as the action to this screen put them in its Bundle (Safe Args' fromBundle). */
    public static PricingPlanConfirmationFragmentArgs fromBundle(android.os.Bundle bundle) {
        // The class loader is set so the Bundle can rebuild GpsDevice and the response from their
        // parcels.
        bundle.setClassLoader(PricingPlanConfirmationFragmentArgs.class.getClassLoader());
        // No key is checked for null here, so a missing "device" or "simulateChangePricePlan"
        // leaves that field null.
        return new PricingPlanConfirmationFragmentArgs((GpsDevice) bundle.getParcelable("device"), bundle.getInt("pricePlan"),
                (SimulateChangePricePlan.Response) bundle.getParcelable("simulateChangePricePlan"));
    }
}
