/*
 * Click listener for the device linkage selection screen. The position given at construction picks
 * which GpsDeviceLinkageActions variant runs. Every click goes through the fragment's
 * acquireAndRun with a 200 ms window, so rapid repeat taps do not start the action twice.
 */
package app.gps.linkage;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.miteneGPS.function.set.s01.GpsDeviceLinkageSelectionFragment;

public final class DeviceLinkageClickListener implements View.OnClickListener {

    public final int position;
    public final GpsDeviceLinkageSelectionFragment fragment;

    public DeviceLinkageClickListener(GpsDeviceLinkageSelectionFragment fragment, int position) {
        this.position = position;
        this.fragment = fragment;
    }
    @Override
    public final void onClick(View v) {
        // Positions 0 and 1 map to actions 0 and 1. Any other position, including negative ones,
        // maps to action 2; for example, position 5 runs action 2.
        switch (position) {
            case 0:
                int defaultValue0 = GpsDeviceLinkageSelectionFragment.DEFAULT_VALUE;
                // Throws before anything runs if the fragment given to the constructor was null.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The selection runs at once; further taps are ignored for 200 ms.
                fragment.acquireAndRun(200L, new GpsDeviceLinkageActions(fragment, 0));

                break;
            case 1:
                int defaultValue1 = GpsDeviceLinkageSelectionFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.acquireAndRun(200L, new GpsDeviceLinkageActions(fragment, 1));

                break;
            default:
                int defaultValue2 = GpsDeviceLinkageSelectionFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.acquireAndRun(200L, new GpsDeviceLinkageActions(fragment, 2));

                break;
        }
    }
}
