/*
 * Asks the owner's validator whether a value can be saved; without a validator, everything passes.
 */
package app.state

class CanBeSavedFilter(val owner: SaveableStateRegistry) : (Any) -> Boolean {

    override fun invoke(value: Any): Boolean {
        val validator = owner.validator
        return validator?.canBeSaved(value) ?: true
    }
}
