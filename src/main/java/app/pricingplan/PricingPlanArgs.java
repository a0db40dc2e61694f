/*
 * Holds the three arguments of the plan setting screen, rebuilt from a Bundle by fromBundle. Two
 * accessors expose subscriptionItemInfo and isSelection under other names. equals compares all
 * three fields by value. hashCode mixes the device's deviceId, the item info's own hash and the
 * flag.
 */
package app.pricingplan;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.miteneGPS.data.navigation.SubscriptionItemInfoData;
import jp.co.oblato.miteneGPS.db.entity.GpsDevice;


public final class PricingPlanArgs {
    public final GpsDevice device;
    public final SubscriptionItemInfoData subscriptionItemInfo;
    public final boolean isSelection;

    public PricingPlanArgs(GpsDevice device, SubscriptionItemInfoData subscriptionItemInfo, boolean isSelection) {
        this.device = device;
        this.subscriptionItemInfo = subscriptionItemInfo;
        this.isSelection = isSelection;
    }

    /**
     * The plan setting's (SET-S44) arguments, as the actions to it put them in their Bundle
     * (Safe Args' fromBundle): the device, its plans' fees and whether it is the first setting.
     */
    public static PricingPlanArgs fromBundle(android.os.Bundle bundle) {
        // The class loader must be set before getParcelable, so the Bundle can rebuild GpsDevice
        // and SubscriptionItemInfoData from this app's classes. A missing key yields null for
        // device or info, and false for isSelection.
        bundle.setClassLoader(PricingPlanArgs.class.getClassLoader());
        return new PricingPlanArgs((GpsDevice) bundle.getParcelable("device"),
                (SubscriptionItemInfoData) bundle.getParcelable("subscriptionItemInfoData"), bundle.getBoolean("isSelection"));
    }

    /** The plans' fees, under the name the plan setting reads them by. */
    public final SubscriptionItemInfoData getPlanDetail() {
        return subscriptionItemInfo;
    }

    /** A first setting (the plan then goes to the payment method) rather than a change. */
    public final boolean isFirstSet() {
        return isSelection;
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
        // Devices and item infos use null-tolerant equality, so two args that both hold a null
        // device can still be equal.
        if (!Intrinsics.areEqual(this.device, that.device)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subscriptionItemInfo, that.subscriptionItemInfo)) {
            return false;
        }
        return this.isSelection == that.isSelection;
    }

    @Override
    public final int hashCode() {
        // Worked example: deviceId 5 gives 5 * 31 = 155. An info hash of 7 gives (7 + 155) * 31 =
        // 5022. isSelection true then adds 1, for 5023.
        int hashCode = Long.hashCode(this.device.deviceId) * 31;
        return ((this.subscriptionItemInfo.hashCode() + hashCode) * 31) + (this.isSelection ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "PricingPlanSettingFragmentArgs(device=" + this.device + ", subscriptionItemInfoData=" + this.subscriptionItemInfo + ", isSelection=" + this.isSelection + ')';
    }
}
