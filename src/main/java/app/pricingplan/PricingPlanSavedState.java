/*
 * A ViewModel that keeps the plan screen's state while the screen is recreated. It holds a
 * selected plan number, the device, its plan item info and the first-setting flag. The accessors
 * below only read and write these public fields, so either route sees the same values.
 */
package app.pricingplan;

import androidx.lifecycle.ViewModel;

import jp.co.oblato.miteneGPS.data.navigation.SubscriptionItemInfoData;
import jp.co.oblato.miteneGPS.db.entity.GpsDevice;

public final class PricingPlanSavedState extends ViewModel {
    /**
     * Has no accessor pair; callers read and write it directly, and it is 0 until set.
     */
    public int selectedPlan;
    public SubscriptionItemInfoData subscriptionItemInfo;
    public GpsDevice device;
    public boolean isSelection;

    // The plan screen (SET-S44) sets and reads these under other names: the same three fields.

    public GpsDevice getSelectedDevice() {
        return device;
    }

    public void setSelectedDevice(GpsDevice device) {
        this.device = device;
    }

    public SubscriptionItemInfoData getPlanDetail() {
        return subscriptionItemInfo;
    }

    public void setPlanDetail(SubscriptionItemInfoData planDetail) {
        this.subscriptionItemInfo = planDetail;
    }

    /** A first setting (the plan goes on to the payment method) rather than a change. */
    public boolean isInitialSetting() {
        return isSelection;
    }

    public void setInitialSetting(boolean initialSetting) {
        this.isSelection = initialSetting;
    }
}
