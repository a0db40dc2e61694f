/*
 * Rechecks on every scroll, of any size and in either direction, whether the list can still move
 * down (direction 1). At the bottom the button hides. A fragment whose view is gone skips the
 * update.
 */
package androidx.recyclerview.widget

import androidx.core.view.isVisible
import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.function.top.s11.NotificationHistoryFragment

/**
 * Scroll listener of the screens' lists (app code under an obfuscated name, not RecyclerView's);
 * [kind] 1: the message history shows its "to the newest" button while the list can go further down.
 */
class z_2(private val kind: Int, private val target: Any) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val fragment = target as NotificationHistoryFragment
        fragment.view?.findViewById<android.view.View>(R.id.btn_scroll_to_bottom)?.isVisible =
            recyclerView.canScrollVertically(1)
    }
}
