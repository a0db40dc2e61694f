/*
 * FIRST, SECOND and THIRD differ only in op, and every branch of invoke evaluates p1.toInt() and
 * discards it, so calling any of them has no effect.
 */
package app.notification

/**
 * Accepts a number and ignores it.
 */
class UnitFunction(private val op: Int) : (Int) -> Unit {

    override fun invoke(p1: Int) {
        when (op) {
            0 -> {
                p1.toInt()
            }
            1 -> {
                p1.toInt()
            }
            else -> {
                p1.toInt()
            }
        }
    }

    companion object {
        @JvmField
        val FIRST = UnitFunction(0)

        @JvmField
        val SECOND = UnitFunction(1)

        @JvmField
        val THIRD = UnitFunction(2)
    }
}
