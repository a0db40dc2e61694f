/*
 * current is fixed at code 0, not 18, so this build always takes this package's own
 * accuracy-setting action.
 */
package reportlocation.nav

/**
 * The build variant the report screens' handler picks its accuracy-setting action by (code 18
 * takes the map top's action class, the others this package's; both open the same screen). This
 * build is the standard one.
 */
object BuildVariant {
    class Variant(val code: Int)

    val current = Variant(0)
}
