/*
 * A global-layout listener that, for kind 1, has the map top recompute whether it handles back
 * presses. It runs on every layout pass of the tree it is registered on; other kinds do nothing.
 */
package androidx.compose.ui.platform

import android.view.ViewTreeObserver
import jp.co.oblato.miteneGPS.function.top.s01.FenvaLioFragment

/**
 * Layout listener of the screens (app code under an obfuscated name, not Compose's); [kind] tells
 * which view of [target] it follows.
 */
class o_2(private val kind: Int, private val target: Any) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        when (kind) {
            // Map top: once the bottom sheet is laid out, back handling follows its state.
            1 -> (target as FenvaLioFragment).updateBackPressedEnabled()
        }
    }
}
