/*
 * Click listener whose mode chooses the SpotHelpLink variant that the fragment runs through
 * runDelayed(200L, ...).
 */
package app.spot.load;

import android.view.View;

import jp.co.oblato.miteneGPS.function.set.s17.LorbeVanSettingFragment;

public final class LorbeVanClickListener implements View.OnClickListener {

    public final int mode;
    public final LorbeVanSettingFragment fragment;

    public LorbeVanClickListener(LorbeVanSettingFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = mode;
        LorbeVanSettingFragment fragment = this.fragment;
        // The values are inverted: mode 0 passes 1, and every other mode passes 0.
        switch (i) {
            case 0:
                fragment.runDelayed(200L, new SpotHelpLink(fragment, 1));
                return;
            default:
                fragment.runDelayed(200L, new SpotHelpLink(fragment, 0));
                return;
        }
    }
}
