package app.payment.carrier;

import android.view.View;

import bottomsheet.SheetCallback;

/** 何もしない BottomSheet のコールバック実装。 */
public final class SheetSlideListener extends SheetCallback {
    /**
     * The type argument is ignored and every callback does nothing.
     */
    public SheetSlideListener(int type) {
    }

    @Override
    public final void onStateChanged(View bottomSheet, int newState) {
    }

    @Override
    public final void onSlide(View bottomSheet, float slideOffset) {
    }
}
