/*
 * Dialog button handler that, when pressed, hands the captured fragment, device and date to a
 * DeviceActionLambda, run through the fragment's acquireAndRun with 200 as its first argument.
 */
package fenvalio;

import android.content.DialogInterface;

import java.util.Date;

import jp.co.oblato.miteneGPS.db.entity.GpsDevice;
import jp.co.oblato.miteneGPS.function.top.s01.FenvaLioFragment;

public final class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    public final GpsDevice device;
    public final Date date;
    public final FenvaLioFragment fragment;

    public ConfirmDeleteListener(FenvaLioFragment fenvaLioFragment, GpsDevice gpsDevice, Date date) {
        this.fragment = fenvaLioFragment;
        this.device = gpsDevice;
        this.date = date;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        FenvaLioFragment fenvaLioFragment = this.fragment;
        // Each captured value is checked for null before use, so a missing fragment, device or
        // date fails here with an exception rather than inside the action.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fenvaLioFragment, "this$0");
        GpsDevice gpsDevice = this.device;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gpsDevice, "$device");
        Date date = this.date;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(date, "$date");
        fenvaLioFragment.acquireAndRun(200, new DeviceActionLambda(fenvaLioFragment, gpsDevice, date));
    }
}
