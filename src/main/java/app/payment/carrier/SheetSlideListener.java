/*
 * Bottom sheet callback that ignores its constructor argument and both events, so attaching it
 * leaves the sheet's behaviour unchanged.
 */
package app.payment.carrier;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback;

/** 何もしない BottomSheet のコールバック実装。 */
public final class SheetSlideListener extends BottomSheetCallback {
    public SheetSlideListener(int type) {
    }

    @Override
    public final void onStateChanged(View bottomSheet, int newState) {
    }

    @Override
    public final void onSlide(View bottomSheet, float slideOffset) {
    }
}
