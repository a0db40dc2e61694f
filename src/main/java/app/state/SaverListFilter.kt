package app.state

// Saves a value as a list; every non-null item has to be saveable, an empty list saves nothing.
class SaverListFilter(val save: (SaverScope, Any?) -> List<Any?>) : (SaverScope, Any?) -> Any? {

    /**
     * Null items skip the check; an item the validator rejects makes require throw
     * IllegalArgumentException.
     */
    override fun invoke(scope: SaverScope, value: Any?): Any? {
        val list = save(scope, value)
        for (index in 0 until list.size) {
            val item = list[index]
            if (item != null) {
                require(scope.validator.canBeSaved(item))
            }
        }
        // The returned ArrayList is a copy of the saved list.
        return if (list.isNotEmpty()) ArrayList(list) else null
    }
}
