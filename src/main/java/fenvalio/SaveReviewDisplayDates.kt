/*
 * Appends the current time to the stored review display dates, sorts them and writes each back
 * under a 1-based index.
 */
package fenvalio

import provider.preferences
import sorting.DateComparator
import java.util.Date

object SaveReviewDisplayDates : (Void?) -> Unit {
    override fun invoke(void: Void?) {
        // レビュー記録
        preferences().let { preferences ->
            var displayRecord = preferences.reviewDisplayDates.toMutableList()
            // Exactly three stored dates lose the first one, so the count stays at three after the
            // append.
            if (displayRecord.size == 3) {
                displayRecord.removeAt(0)
            }
            displayRecord.add(Date())
            displayRecord = displayRecord.sortedWith(DateComparator(26)).toMutableList()
            for ((index, date) in displayRecord.withIndex()) {
                preferences.setReviewDisplayDate(index + 1, date)
            }
        }
    }
}
