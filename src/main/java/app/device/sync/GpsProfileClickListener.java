/*
 * Routes a profile screen click to the fragment. The listener holds the fragment and a variant
 * fixed at construction, and on click asks acquireAndRun, with 200, to run a FragmentRefresher
 * whose variant follows this one.
 */
package app.device.sync;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.miteneGPS.function.set.s03.GpsDeviceProfileSettingFragment;

public final class GpsProfileClickListener implements View.OnClickListener {

    /**
     * Picks the onClick branch: 0 and 1 pass through unchanged, and any other value, such as 7,
     * gives refresher variant 2.
     */
    public final int variant;

    public final GpsDeviceProfileSettingFragment fragment;

    public GpsProfileClickListener(GpsDeviceProfileSettingFragment gpsDeviceProfileSettingFragment, int variant) {
        this.variant = variant;
        this.fragment = gpsDeviceProfileSettingFragment;
    }

    @Override
    public final void onClick(View view) {
        int variant = this.variant;
        GpsDeviceProfileSettingFragment gpsDeviceProfileSettingFragment = this.fragment;
        // The branches differ only in the variant handed to FragmentRefresher.
        switch (variant) {
            case 0: {
                int defaultValue = GpsDeviceProfileSettingFragment.DEFAULT_VALUE;
                // Fails at once on a null fragment rather than later inside acquireAndRun.
                Intrinsics.checkNotNullParameter(gpsDeviceProfileSettingFragment, "this$0");
                gpsDeviceProfileSettingFragment.acquireAndRun(200L, new FragmentRefresher(gpsDeviceProfileSettingFragment, 0));
                return;
            }
            case 1: {
                int defaultValue = GpsDeviceProfileSettingFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(gpsDeviceProfileSettingFragment, "this$0");
                gpsDeviceProfileSettingFragment.acquireAndRun(200L, new FragmentRefresher(gpsDeviceProfileSettingFragment, 1));
                return;
            }
            default: {
                int defaultValue = GpsDeviceProfileSettingFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(gpsDeviceProfileSettingFragment, "this$0");
                gpsDeviceProfileSettingFragment.acquireAndRun(200L, new FragmentRefresher(gpsDeviceProfileSettingFragment, 2));
                return;
            }
        }
    }
}
