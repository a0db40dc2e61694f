/*
 * Dispatches sheet state changes by kind. For kind 1, every change asks the map top fragment to
 * recompute whether back is intercepted; other kinds and slide offsets do nothing.
 */
package y8

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import jp.co.oblato.miteneGPS.function.top.s01.FenvaLioFragment

/**
 * Bottom-sheet callback of the screens (app code under an obfuscated name); [kind] tells which
 * screen's sheet of [target] it follows.
 */
class f_2(private val kind: Int, private val target: Any) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        when (kind) {
            // Map top: back is intercepted while the sheet is expanded.
            1 -> (target as FenvaLioFragment).updateBackPressedEnabled()
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}
