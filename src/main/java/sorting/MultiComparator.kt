/*
 * Every kind compares its arguments as nullable Dates with compareValues, which puts null before
 * any date; for example, [d2, null, d1] sorts to [null, d1, d2].
 */
package sorting

import java.util.Date

/**
 * The app's comparators, picked by [kind]: 27 orders the review-dialog dates, empty (null) slots
 * first, then oldest first.
 */
class MultiComparator(private val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        else -> compareValues(a as Date?, b as Date?)
    }
}
