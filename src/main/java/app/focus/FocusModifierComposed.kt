/*
 * Builds a composed focus modifier. It fetches or creates a remembered FocusModifier and registers
 * a mode-0 FocusCallbackAction for it. It then returns the incoming modifier chained first with
 * that FocusModifier and then with FocusDefaults.modifier. Because the same instance is reused
 * across recompositions, focus state survives recomposition.
 */
package app.focus

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.util.ComposeUtils
import i0.b0_2
import i0.c0_2
import kotlin.jvm.functions.Function3

class FocusModifierComposed(
    private val ignored: Int
) : Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(modifier: Modifier, composer: Composer, maskFlag: Int): Modifier {
        // The cast throws ClassCastException if the supplied composer is not a b0_2.
        val hasBitmap = composer as b0_2
        val hasKey = ComposeUtils.restoreGroupValue(hasBitmap, -326009031, -492369756)
        // remembered focus modifier, created inactive on first composition
        val modifier2 =
            if (hasKey === Composer.Empty) {
                FocusModifier(FocusState.Inactive).also {
                    hasBitmap.g0(it)
                }
            } else hasKey as FocusModifier
        hasBitmap.p(false)
        val focusModifier = modifier2
        // Mode 0 makes the registered callback notify the focus target that focus was cleared.
        c0_2.h(FocusCallbackAction(focusModifier, 0), hasBitmap)
        val hasPartial = FocusDefaults.requester
        val result = modifier.then(focusModifier).then(FocusDefaults.modifier)
        hasBitmap.p(false)
        return result
    }

    companion object {
        val Default = FocusModifierComposed(3)
    }
}
