/*
 * Saves the current value with whichever saver the state holds at call time, in a fresh SaverScope
 * built from the given validator.
 */
package app.state

import runtime.State

class StateRestoreAction(
    val registryState: State<Saver>,
    val valueState: State<Any?>,
    val canBeSaved: ValueValidator
) : () -> Any? {

    override fun invoke(): Any? {
        val originalSaver = registryState.value

        val scope = SaverScope(canBeSaved)
        val oldValue = valueState.value
        return originalSaver.save(scope, oldValue)
    }
}
