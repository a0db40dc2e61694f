/*
 * Click handler shared by two dialog buttons about one device, told apart by the buttonIndex given
 * at construction rather than by the which argument Android passes. Either button runs a
 * DeviceActionRunner for the same device through the fragment's acquireAndRun with a first
 * argument of 200.
 */
package fenvalio;

import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;

import jp.co.oblato.miteneGPS.db.entity.GpsDevice;
import jp.co.oblato.miteneGPS.function.top.s01.FenvaLioFragment;

public final class DeviceDialogListener implements DialogInterface.OnClickListener {
    /**
     * Fixed at construction; it alone selects the branch in onClick.
     */
    public final int buttonIndex;
    public final GpsDevice device;
    public final FenvaLioFragment fragment;

    public DeviceDialogListener(FenvaLioFragment fenvaLioFragment, GpsDevice gpsDevice, int index) {
        this.buttonIndex = index;
        this.fragment = fenvaLioFragment;
        this.device = gpsDevice;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int index = this.buttonIndex;
        GpsDevice gpsDevice = this.device;
        FenvaLioFragment fenvaLioFragment = this.fragment;
        // Only index 0 is special; any other value, not just 1, takes the default branch and
        // passes 0.
        switch (index) {
            case 0: {
                Intrinsics.checkNotNullParameter(fenvaLioFragment, "this$0");
                Intrinsics.checkNotNullParameter(gpsDevice, "$device");
                // The last DeviceActionRunner argument is the mode; buttons 0 and 1 give 1
                // and 0, the reverse of the button index.
                fenvaLioFragment.acquireAndRun(200L, new DeviceActionRunner(fenvaLioFragment, gpsDevice, 1));
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(fenvaLioFragment, "this$0");
                Intrinsics.checkNotNullParameter(gpsDevice, "$device");
                fenvaLioFragment.acquireAndRun(200L, new DeviceActionRunner(fenvaLioFragment, gpsDevice, 0));
                return;
            }
        }
    }
}
