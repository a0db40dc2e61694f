/*
 * Passes map events to CydeLioFragment. a(int) reacts only to the value 1, by showing the
 * adjust-position button and setting the stored zoom level to 0. c passes the new map bounds state
 * into a fragment runnable through acquireAndRun with 200.
 */
package app.cydelio;

import android.widget.ImageButton;

import app.dispatch2.DispatchLambda;

import com.prolificinteractive.materialcalendarview.l_2;

import g8.c_2;
import g8.e_2;

import app.maps.model.j_2;

import jp.co.oblato.miteneGPS.R;
import jp.co.oblato.miteneGPS.function.top.s02.CydeLioFragment;

/**
 * 地図のイベントを CydeLioFragment に伝えるリスナー
 */
public final class CydeLioListener implements e_2, c_2 {
    public final CydeLioFragment fragment;

    public CydeLioListener(CydeLioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(int i) {
        int i2 = CydeLioFragment.DEFAULT_INT;
        CydeLioFragment fragment = this.fragment;
        l_2.y(fragment, "this$0");
        // Any value other than 1 leaves the button and the zoom level as they are. If the button
        // view is missing, the zoom level is still reset.
        if (i == 1) {
            ImageButton imageButton = (ImageButton) fragment.getCachedView(R.id.btn_adjust_position);
            if (imageButton != null) {
                imageButton.setVisibility(0);
            }
            fragment.getDetailState().zoomLevel = 0;
        }
    }

    @Override
    public final void c(j_2 mapBoundsState) {
        int i = CydeLioFragment.DEFAULT_INT;
        CydeLioFragment fragment = this.fragment;
        l_2.y(fragment, "this$0");
        long j = 200;
        fragment.acquireAndRun(j, new DispatchLambda(16, mapBoundsState, fragment));
    }
}
