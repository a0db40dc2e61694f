/*
 * Turns state into its saved form; registrySaver and identitySaver mirror the restorers of the
 * same kinds.
 */
package app.state

// Kind 0 saves a registry together with its entries, kind 1 returns the value unchanged.
class RegistrySaver(
    val kind: Int
) : (SaverScope, Any?) -> Any? {

    override fun invoke(scope: SaverScope, input: Any?): Any? {
        when (this.kind) {
            0 -> {
                val registry = input as SaveableStateRegistry
                // Copying keeps registry.savedValues unchanged while the entries write into map.
                val map = registry.savedValues.toMutableMap()
                for (entry in registry.entries.values) {
                    // Each registered entry writes into the copy through saveTo.
                    entry.saveTo(map)
                }
                // An empty map saves as null, as for a registry with no saved values whose entries
                // add nothing.
                return if (map.isEmpty()) null else map
            }
            else /*1*/ -> {
                return input
            }
        }
    }

    companion object {
        @JvmField
        val registrySaver: RegistrySaver
        @JvmField
        val identitySaver: RegistrySaver
        init {
            registrySaver = RegistrySaver(0)
            identitySaver = RegistrySaver(1)
        }
    }
}
