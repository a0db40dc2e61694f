package app.cydelio;

import com.google.android.material.slider.Slider;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import jp.co.oblato.miteneGPS.function.top.s02.CydeLioFragment;

/**
 * スライダーで履歴走査の SliderListener の実装
 */
public final class HistorySliderListener implements Slider.OnChangeListener {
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

    @Override
    public final void onValueChange(Slider slider, float f, boolean z) {
        CydeLioFragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        List history = this.history;
        Intrinsics.checkNotNullParameter(history, "$history");
        Intrinsics.checkNotNullParameter(slider, "<anonymous parameter 0>");
        // The raw value is stored as the detail state's slider value before any history is shown.
        this$0.getDetailState().sliderValue = f;
        // The device is followed only when the slider is on the last entry; the float is
        // truncated, so 2.9 with size 4 gives index 2 and no follow.
        this$0.getDetailState().followDevice = ((int) f) == (int) slider.getValueTo();
        // Only user changes move the focus here; changes made in code move it through their
        // caller.
        if (z) {
            this$0.focusLocation((int) f);
        }
    }
}
