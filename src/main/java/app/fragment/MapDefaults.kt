package app.fragment

import core.DefaultLocationProvider

/**
 * The map screens' defaults.
 */
object MapDefaults {
    /** Where a map shows when the device has no position. */
    val defaultLocation get() = DefaultLocationProvider.defaultLocation()
}
