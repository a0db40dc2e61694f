/*
 * Carries the four navigation arguments of the card registration screen as an immutable value.
 * fromBundle rebuilds them from the destination's Bundle by key, and equals, hashCode and toString
 * compare, hash and print all four fields in the same order.
 */
package creditcard.registration;

import java.util.Objects;

import jp.co.oblato.miteneGPS.db.entity.GpsDevice;

public final class CreditCardRegistrationFragmentArgs {
    public final GpsDevice device;
    public final int isInviteCodeEnable;
    public final String inviteCode;
    public final int pricePlan;

    public CreditCardRegistrationFragmentArgs(
            GpsDevice device,
            int isInviteCodeEnable,
            String inviteCode,
            int pricePlan
    ) {
        super();
        this.device = device;
        this.isInviteCodeEnable = isInviteCodeEnable;
        this.inviteCode = inviteCode;
        this.pricePlan = pricePlan;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CreditCardRegistrationFragmentArgs)) return false;
        CreditCardRegistrationFragmentArgs args = (CreditCardRegistrationFragmentArgs) other;
        if (!Objects.equals(this.device, args.device)) return false;
        if (this.isInviteCodeEnable != args.isInviteCodeEnable) return false;
        if (!Objects.equals(this.inviteCode, args.inviteCode)) return false;
        return this.pricePlan == args.pricePlan;
    }

    @Override
    public final int hashCode() {
        GpsDevice device = this.device;
        // The device part hashes only deviceId, and a null device or invite code adds 0. For
        // example, a null device, flag 1, null code and plan 2 give 0, then (1+0)*31 = 31, then
        // (31+0)*31 = 961, then 961+2 = 963.
        int result = (device == null ? 0 : Long.hashCode(device.deviceId)) * 31;
        result = (Integer.hashCode(this.isInviteCodeEnable) + result) * 31;
        String inviteCode = this.inviteCode;
        result = (result + (inviteCode != null ? inviteCode.hashCode() : 0)) * 31;
        return Integer.hashCode(this.pricePlan) + result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CreditCardRegistrationFragmentArgs(device=");
        sb.append(this.device);
        sb.append(", isInviteCodeEnable=");
        sb.append(this.isInviteCodeEnable);
        sb.append(", inviteCode=");
        sb.append(this.inviteCode);
        sb.append(", pricePlan=");
        sb.append(this.pricePlan);
        sb.append(')');
        return sb.toString();
    }

    /** The arguments as the action to this screen put them in its Bundle (Safe Args' fromBundle). */
    public static CreditCardRegistrationFragmentArgs fromBundle(android.os.Bundle bundle) {
        // The class loader must be set before getParcelable so the Bundle can rebuild the
        // GpsDevice object it holds.
        bundle.setClassLoader(CreditCardRegistrationFragmentArgs.class.getClassLoader());
        // Absent keys do not throw: the device and invite code come back null and both ints come
        // back 0.
        return new CreditCardRegistrationFragmentArgs((GpsDevice) bundle.getParcelable("device"),
                bundle.getInt("isInviteCodeEnable"), bundle.getString("inviteCode"), bundle.getInt("pricePlan"));
    }
}
