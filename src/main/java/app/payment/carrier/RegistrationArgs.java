/*
 * Value holder for the registration screen's device, price plan and subscription item info, with
 * equality, hashing and text form in the style of a data class.
 */
package app.payment.carrier;

import static kotlin.jvm.internal.Intrinsics.areEqual;


import jp.co.oblato.miteneGPS.data.navigation.SubscriptionItemInfoData;
import jp.co.oblato.miteneGPS.db.entity.GpsDevice;

public final class RegistrationArgs {
    public final GpsDevice device;
    public final int pricePlan;
    public final SubscriptionItemInfoData subscriptionItemInfoData;

    public RegistrationArgs(
            GpsDevice device,
            int pricePlan,
            SubscriptionItemInfoData subscriptionItemInfoData
    ) {
        this.device = device;
        this.pricePlan = pricePlan;
        this.subscriptionItemInfoData = subscriptionItemInfoData;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof RegistrationArgs)) {
            return false;
        }
        RegistrationArgs args = (RegistrationArgs) object;
        // Both object fields compare through areEqual, so two nulls count as equal.
        return areEqual(this.device, args.device) && this.pricePlan == args.pricePlan && areEqual(this.subscriptionItemInfoData, args.subscriptionItemInfoData);
    }

    @Override
    public final int hashCode() {
        // This computes (pricePlan + deviceHash*31)*31 + infoHash. For example, pricePlan 1,
        // device hash 2 and info hash 3 give (1 + 62)*31 + 3 = 1956. Unlike equals, this requires
        // device and subscriptionItemInfoData to be non-null.
        return (combineIntHash(
                this.pricePlan,
                Long.hashCode(this.device.deviceId) * 31,
                31
        ) + this.subscriptionItemInfoData.hashCode());
    }

    /** (value + hash) * multiplier: the hash step of the generated Args classes. */
    private static int combineIntHash(int value, int hash, int multiplier) {
        return (value + hash) * multiplier;
    }

    @Override
    public final String toString() {
        return "PaymentMethodRegistrationFragmentArgs(device=" + this.device + ", pricePlan=" + this.pricePlan + ", subscriptionItemInfoData=" + this.subscriptionItemInfoData + ")";
    }
}
