/*
 * Navigation action toward the credit card registration destination that carries a device, an
 * invite-code flag, the invite code and a price plan. getArguments packs these four values into a
 * Bundle under fixed keys, and getActionId names the destination. equals, hashCode and toString
 * compare and print the same values field by field, in the style of a data class.
 */
package app.payment.carrier;

import static kotlin.jvm.internal.Intrinsics.areEqual;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;


import androidx.navigation.NavDirections;

import jp.co.oblato.miteneGPS.R;
import jp.co.oblato.miteneGPS.db.entity.GpsDevice;

public final class ActionToCreditCardRegistration implements NavDirections {
    public final GpsDevice device;
    public final int isInviteCodeEnable;
    public final String inviteCode;
    public final int pricePlan;

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The class is tested rather than the instance, so the branch taken is fixed for
        // GpsDevice. Parcelable is preferred and Serializable is the fallback. A class
        // implementing neither would make every call throw before any key is written.
        if (Parcelable.class.isAssignableFrom(GpsDevice.class)) {
            bundle.putParcelable("device", (Parcelable) this.device);
        } else if (Serializable.class.isAssignableFrom(GpsDevice.class)) {
            bundle.putSerializable("device", (Serializable) (Object) this.device);
        } else {
            throw new UnsupportedOperationException(GpsDevice.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        // The keys "isInviteCodeEnable", "inviteCode" and "pricePlan" must match the argument
        // names the destination reads, and a null inviteCode is stored as null.
        bundle.putInt("isInviteCodeEnable", this.isInviteCodeEnable);
        bundle.putString("inviteCode", this.inviteCode);
        bundle.putInt("pricePlan", this.pricePlan);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_transition_to_credit_card_registration;
    }

    public ActionToCreditCardRegistration(GpsDevice device, int isInviteCodeEnable, String inviteCode, int pricePlan) {
        this.device = device;
        this.isInviteCodeEnable = isInviteCodeEnable;
        this.inviteCode = inviteCode;
        this.pricePlan = pricePlan;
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
        // The device and inviteCode fields go through areEqual, so two nulls count as equal.
        return areEqual(this.device, other.device) && this.isInviteCodeEnable == other.isInviteCodeEnable && areEqual(this.inviteCode, other.inviteCode) && this.pricePlan == other.pricePlan;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        // Only the device's deviceId feeds the hash, and a null device counts as 0. With device
        // hash d, flag 1, code hash c and plan 2 the result is ((1 + d*31)*31 + c)*31 + 2, so the
        // order of the fields matters.
        int hashCode = (this.device == null ? 0 : Long.hashCode(this.device.deviceId));
        if (this.inviteCode != null) {
            i = this.inviteCode.hashCode();
        }
        return Integer.hashCode(this.pricePlan) + ((i + (this.isInviteCodeEnable + hashCode * 31) * 31) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ActionTransitionToCreditCardRegistration(device=");
        sb.append(this.device);
        sb.append(", isInviteCodeEnable=");
        sb.append(this.isInviteCodeEnable);
        sb.append(", inviteCode=");
        sb.append((Object) this.inviteCode);
        sb.append(", pricePlan=");
        return sb.append(this.pricePlan).append(')').toString();
    }
}
