package app.pricingplan;

import com.prolificinteractive.materialcalendarview.l_2;

import jp.co.oblato.miteneGPS.data.navigation.SubscriptionItemInfoData;
import jp.co.oblato.miteneGPS.db.entity.GpsDevice;

import app.compose.util.ComposeUtils;

public final class PricingPlanArgs {
    public final GpsDevice device;
    public final SubscriptionItemInfoData subscriptionItemInfo;
    public final boolean isSelection;

    public PricingPlanArgs(GpsDevice device, SubscriptionItemInfoData subscriptionItemInfo, boolean isSelection) {
        this.device = device;
        this.subscriptionItemInfo = subscriptionItemInfo;
        this.isSelection = isSelection;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PricingPlanArgs)) {
            return false;
        }
        PricingPlanArgs that = (PricingPlanArgs) obj;
        if (!l_2.p(this.device, that.device)) {
            return false;
        }
        if (!l_2.p(this.subscriptionItemInfo, that.subscriptionItemInfo)) {
            return false;
        }
        return this.isSelection == that.isSelection;
    }

    @Override
    public final int hashCode() {
        int hashCode = Long.hashCode(this.device.deviceId) * 31;
        return ((this.subscriptionItemInfo.hashCode() + hashCode) * 31) + (this.isSelection ? 1 : 0);
    }

    @Override
    public final String toString() {
        return ComposeUtils.appendBooleanChar(new StringBuilder("PricingPlanSettingFragmentArgs(device=").append(this.device).append(", subscriptionItemInfoData=").append(this.subscriptionItemInfo).append(", isSelection="), this.isSelection, ')');
    }
}
