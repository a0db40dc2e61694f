/*
 * Carries the arguments for navigating to the credit card registration screen: a device, an
 * invite-code flag, the invite code and a price plan. getActionId names the navigation action.
 * getArguments packs the four values into a Bundle under fixed keys, and the receiving screen must
 * read them back under the same names. equals compares all four fields. hashCode also uses all
 * four, but takes only the deviceId from the device.
 */
package app.device;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

import jp.co.oblato.miteneGPS.R;
import jp.co.oblato.miteneGPS.db.entity.GpsDevice;

public final class ActionToCreditCardRegistration implements NavDirections {

    public final GpsDevice device;
    public final int isInviteCodeEnable;
    public final String inviteCode;
    public final int pricePlan;

    public ActionToCreditCardRegistration(GpsDevice device,  int isInviteCodeEnable, String inviteCode, int pricePlan) {
        this.device = device;
        this.isInviteCodeEnable = isInviteCodeEnable;
        this.inviteCode = inviteCode;
        this.pricePlan = pricePlan;
    }

    @Override
    public final int getActionId() {
        return R.id.action_transition_to_credit_card_registration;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // GpsDevice is checked for Parcelable first, so a class that is both is stored with
        // putParcelable. If it is neither, building the arguments throws instead of silently
        // dropping the device.
        if (Parcelable.class.isAssignableFrom(GpsDevice.class)) {
            bundle.putParcelable("device", device);
        } else if (Serializable.class.isAssignableFrom(GpsDevice.class)) {
            bundle.putSerializable("device", (Serializable) (Object) device);
        } else {
            throw new UnsupportedOperationException(GpsDevice.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        bundle.putInt("isInviteCodeEnable", isInviteCodeEnable);
        bundle.putString("inviteCode", inviteCode);
        bundle.putInt("pricePlan", pricePlan);
        return bundle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionToCreditCardRegistration)) {
            return false;
        }
        ActionToCreditCardRegistration other = (ActionToCreditCardRegistration) obj;

        if(!Intrinsics.areEqual(device, other.device)){ return false; }
        if(isInviteCodeEnable != other.isInviteCodeEnable){ return false; }
        if(!Intrinsics.areEqual(inviteCode, other.inviteCode)){ return false; }
        return pricePlan == other.pricePlan;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the order device, isInviteCodeEnable, inviteCode, pricePlan,
        // multiplying by 31 at each step; a null device or code adds 0. Example: null device, flag
        // 1, null code, plan 2 gives 31*(0+31*1)+2 = 963.
        return Integer.hashCode(pricePlan) + 31 * ((inviteCode != null ? inviteCode.hashCode() : 0)+
                31 * (Integer.hashCode(isInviteCodeEnable) + (device == null ? 0 : Long.hashCode(device.deviceId)) * 31));
    }

    @Override
    public final String toString() {
        // The text label reads ActionTransitionToCreditCardRegistration, not this class's name, so
        // search logs for that label.
        StringBuilder sb = new StringBuilder("ActionTransitionToCreditCardRegistration(device=");
        sb.append(device);
        sb.append(", isInviteCodeEnable=");
        sb.append(isInviteCodeEnable);
        sb.append(", inviteCode=");
        sb.append(inviteCode);
        sb.append(", pricePlan=");
        return sb.append(pricePlan).append(')').toString();
    }

}
