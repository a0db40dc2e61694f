package lanlabex;

import com.google.android.material.datepicker.f_2;
import com.prolificinteractive.materialcalendarview.l_2;

import java.util.Arrays;

import jp.co.oblato.miteneGPS.db.entity.GpsDevice;

/**
 * 前画面から受け取る値を保持するクラス
 *
 * @property device GPS端末
 */
public final /* data */ class LanlaBexCancelFragmentArgs {
    /**
     * Equality compares the whole device, but the hash uses only deviceId.
     */
    public final GpsDevice device;
    public final String[] allowList;

    public LanlaBexCancelFragmentArgs(GpsDevice device, String[] allowList) {
        this.device = device;
        this.allowList = allowList;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LanlaBexCancelFragmentArgs)) return false;
        LanlaBexCancelFragmentArgs lanlaBexCancelFragmentArgs = (LanlaBexCancelFragmentArgs) other;
        if (!l_2.p(this.device, lanlaBexCancelFragmentArgs.device)) return false;
        // Array equality goes through l_2.p rather than Arrays.equals.
        return l_2.p(this.allowList, lanlaBexCancelFragmentArgs.allowList);
    }

    @Override
    public final int hashCode() {
        // Content hash of allowList plus deviceId times 31; throws if device is null.
        return Arrays.hashCode(this.allowList) + (Long.hashCode(this.device.deviceId) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("LanlaBexCancelFragmentArgs(device=");
        builder.append(this.device);
        builder.append(", allowList=");
        return f_2.o(builder, Arrays.toString(this.allowList), ')');
    }
}
