package app.gps.linkage;

import android.view.View;

import com.prolificinteractive.materialcalendarview.l_2;

import jp.co.oblato.miteneGPS.function.set.s01.GpsDeviceLinkageSelectionFragment;

/**
 * Positions 0 and 1 map to the same selection. Any other position maps to selection 2.
 */
public final class DeviceLinkageClickListener implements View.OnClickListener {

    public final int position;
    public final GpsDeviceLinkageSelectionFragment fragment;

    public DeviceLinkageClickListener(GpsDeviceLinkageSelectionFragment fragment, int position) {
        this.position = position;
        this.fragment = fragment;
    }
    @Override
    public final void onClick(View v) {
        switch (position) {
            case 0:
                int defaultValue0 = GpsDeviceLinkageSelectionFragment.DEFAULT_VALUE;
                l_2.y(fragment, "this$0");
                // The selection runs 200 ms after the click rather than at once.
                fragment.runDelayed(200L, new SelectionAction(fragment, 0));

                break;
            case 1:
                int defaultValue1 = GpsDeviceLinkageSelectionFragment.DEFAULT_VALUE;
                l_2.y(fragment, "this$0");
                fragment.runDelayed(200L, new SelectionAction(fragment, 1));

                break;
            default:
                int defaultValue2 = GpsDeviceLinkageSelectionFragment.DEFAULT_VALUE;
                l_2.y(fragment, "this$0");
                fragment.runDelayed(200L, new SelectionAction(fragment, 2));

                break;
        }
    }
}
