/*
 * Carries the GPS device and the allow list for the cancel screen. fromBundle reads them from a
 * navigation Bundle, and the class supplies value-style equality, hashing and a readable string
 * form.
 */
package lanlabex;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

import jp.co.oblato.miteneGPS.db.entity.GpsDevice;

/**
 * 前画面から受け取る値を保持するクラス
 *
 * @property device GPS端末
 */
public final /* data */ class LanlaBexCancelFragmentArgs {
    public final GpsDevice device;
    public final String[] allowList;

    public LanlaBexCancelFragmentArgs(GpsDevice device, String[] allowList) {
        this.device = device;
        this.allowList = allowList;
    }

    /** The arguments of the carrier cancellation page (SET-W05) as its action put them in [bundle] (cancel.confirm.LanlaBexCancelDirections). */
    public static LanlaBexCancelFragmentArgs fromBundle(Bundle bundle) {
        // Setting the class loader lets getParcelable rebuild the GpsDevice with this class's
        // loader.
        bundle.setClassLoader(LanlaBexCancelFragmentArgs.class.getClassLoader());
        // Both keys must be present, or an exception is thrown. Even so, either value may still be
        // read back as null.
        if (!bundle.containsKey("device") || !bundle.containsKey("allowList")) {
            throw new IllegalArgumentException("Required arguments \"device\" and \"allowList\" are missing");
        }
        return new LanlaBexCancelFragmentArgs((GpsDevice) bundle.getParcelable("device"), bundle.getStringArray("allowList"));
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LanlaBexCancelFragmentArgs)) return false;
        LanlaBexCancelFragmentArgs lanlaBexCancelFragmentArgs = (LanlaBexCancelFragmentArgs) other;
        if (!Intrinsics.areEqual(this.device, lanlaBexCancelFragmentArgs.device)) return false;
        // Arrays compare by identity here, so only the same allowList array instance counts as
        // equal.
        return Intrinsics.areEqual(this.allowList, lanlaBexCancelFragmentArgs.allowList);
    }

    @Override
    public final int hashCode() {
        // Only device.deviceId is hashed from the device, so device must be non-null. For example,
        // deviceId 1 and a null allowList give 0 + 1 * 31 = 31.
        return Arrays.hashCode(this.allowList) + (Long.hashCode(this.device.deviceId) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("LanlaBexCancelFragmentArgs(device=");
        builder.append(this.device);
        builder.append(", allowList=");
        // Arrays.toString prints the contents, such as [a, b], or null for a null array.
        return builder.append(Arrays.toString(this.allowList)).append(')').toString();
    }
}
