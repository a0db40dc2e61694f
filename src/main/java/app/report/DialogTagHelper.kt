/*
 * Exposes TelleNexDefaults.defaultRange as a static field, read once when the object initialises.
 */
package app.report

/** The transition group the watch-range list opens its action ranges with (TelleNexDefaults). */
object DialogTagHelper {
    @JvmField
    val dialogTag = TelleNexDefaults.defaultRange
}
