/*
 * A no-argument callback: for mode 0 it tells the modifier's focus target that focus was cleared;
 * for any other mode it reports the current focus state to the listener, skipping either when
 * null.
 */
package app.focus

import kotlin.jvm.functions.Function0

class FocusCallbackAction(
    private val focusModifier: FocusModifier,
    private val mode: Int
) : Function0<Unit>{
    override fun invoke() {
        when (mode) {
            0 -> focusModifier.focusTarget?.notifyFocusCleared()
            else -> focusModifier.focusListener?.onFocusChanged(focusModifier.focusState)
        }
    }
}
