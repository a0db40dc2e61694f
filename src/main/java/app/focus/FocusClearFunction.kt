/*
 * Wraps FocusUtils.clearFocus as a one-argument function, so the shared Default instance can be
 * passed wherever a lambda is expected.
 */
package app.focus

import kotlin.jvm.functions.Function1

class FocusClearFunction(private val ignored: Int) : Function1<FocusModifier, Unit> {
    override operator fun invoke(it: FocusModifier) {
        FocusUtils.clearFocus(it)
    }

    companion object {
        val Default = FocusClearFunction(1)
    }
}
