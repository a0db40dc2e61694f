/*
 * On each change of the counts, every item of the menu is removed, then the menu, the inflater and
 * the counts go to setupNotificationMenu; null counts are passed on as they are.
 */
package app.cydelio

import android.view.Menu
import android.view.MenuInflater
import jp.co.oblato.miteneGPS.function.top.s02.CydeLioFragment

/** Rebuilds the detail's notification menu (its unread badge) when the new-message counts change. */
class MenuInvalidator(val fragment: CydeLioFragment, val menu: Menu, val inflater: MenuInflater) {
    fun invoke(counts: Map<Int, Int>?) {
        menu.clear()
        fragment.setupNotificationMenu(menu, inflater, counts)
    }
}
