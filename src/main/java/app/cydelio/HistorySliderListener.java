package app.cydelio;

import com.google.android.material.slider.Slider;
import com.prolificinteractive.materialcalendarview.l_2;

import java.util.List;

import jp.co.oblato.miteneGPS.function.top.s02.CydeLioFragment;

/**
 * スライダーで履歴走査の SliderListener の実装
 */
public final class HistorySliderListener implements m9.a_2 {
    /**
     * Slider listener for history; the history list must be the same list the slider range was
     * built from.
     */
    public final CydeLioFragment fragment;
    public final List history;

    public HistorySliderListener(CydeLioFragment fragment, List history) {
        this.fragment = fragment;
        this.history = history;
    }

    public final void a(Object obj, float f, boolean z) {
        Slider slider = (Slider) obj;
        int i = CydeLioFragment.DEFAULT_INT;
        CydeLioFragment this$0 = this.fragment;
        l_2.y(this$0, "this$0");
        List history = this.history;
        l_2.y(history, "$history");
        l_2.y(slider, "<anonymous parameter 0>");
        // The raw value is stored in the zoom field of the detail state before any history is
        // shown.
        this$0.getDetailState().zoom = f;
        // The device is followed only when the slider is on the last entry; the float is
        // truncated, so 2.9 with size 4 gives index 2 and no follow.
        this$0.getDetailState().followDevice = ((int) f) == history.size() - 1;
        // Only user changes redraw the history here; changes made in code redraw through their
        // caller.
        if (z) {
            this$0.showHistory((int) f);
        }
    }
}
