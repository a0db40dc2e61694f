package pricingplan;

import androidx.lifecycle.ViewModel;

import jp.co.oblato.miteneGPS.api.param.SimulateChangePricePlan;
import jp.co.oblato.miteneGPS.db.entity.GpsDevice;

/**
 * Keeps the plan selection across configuration changes; nothing is set until the screen assigns
 * it.
 */
public final class PricingPlanViewModel extends ViewModel {
    public GpsDevice device;
    public SimulateChangePricePlan.Response response;
    public int pricePlan;

    /** The chosen plan, as the change action reads it. */
    public int getPlanId() {
        return pricePlan;
    }
}
