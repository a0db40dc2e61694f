package app.pricingplan;

import androidx.lifecycle.x1_2;

import jp.co.oblato.miteneGPS.data.navigation.SubscriptionItemInfoData;
import jp.co.oblato.miteneGPS.db.entity.GpsDevice;

public final class PricingPlanSavedState extends x1_2 {
    public int selectedPlan;
    public SubscriptionItemInfoData subscriptionItemInfo;
    public GpsDevice device;
    public boolean isSelection;
}
