/*
 * Dialog button listener bound to one spot, in which mode chooses the SpotActionLambda variant
 * that the fragment runs through acquireAndRun(200L, ...).
 */
package app.spot.load;

import android.content.DialogInterface;

import jp.co.oblato.miteneGPS.db.entity.Spot;
import jp.co.oblato.miteneGPS.function.set.s17.LorbeVanSettingFragment;

public final class SpotDeleteListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final LorbeVanSettingFragment fragment;
    public final Spot spot;

    public SpotDeleteListener(LorbeVanSettingFragment fragment, Spot spot, int i) {
        this.mode = i;
        this.fragment = fragment;
        this.spot = spot;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int i = mode;
        Spot spot = this.spot;
        LorbeVanSettingFragment fragment = this.fragment;
        // Mode 0 passes variant 0 and every other mode passes 1, the opposite of
        // LorbeVanClickListener. The which argument of the dialog is ignored.
        switch (i) {
            case 0:
                fragment.acquireAndRun(200L, new SpotActionLambda(fragment, spot, 0));
                return;
            default:
                fragment.acquireAndRun(200L, new SpotActionLambda(fragment, spot, 1));
                return;
        }
    }
}
