/*
 * Pushes the sheet back to fully expanded whenever it settles lower; slide offsets are ignored.
 */
package sheet

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Callback of the screens' bottom-sheet dialogs ([kind] 1: TOP_D22, the voice alert sound): a
 * sheet that settles half open opens fully, so that every choice shows.
 */
class DialogSheetCallback(private val kind: Int) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // Only these two resting states are redirected. Hidden still lets the sheet close, and
        // dragging or settling is never interrupted.
        if (newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_HALF_EXPANDED) {
            BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}
