/*
 * Dispatches a tab selection by kind. Only kind 1 acts, passing the tab's zero-based position to
 * the fragment's zoomToRange; other kinds do nothing.
 */
package tabs

import com.google.android.material.tabs.TabLayout
import jp.co.oblato.miteneGPS.function.top.s05.ActionRangeDetailFragment

/**
 * A screen's tab listener; [kind] tells which screen [target] is. 1: the action range screen
 * (TOP-S05), whose selected tab picks the range it shows.
 */
class TabSelectionListener(private val kind: Int, private val target: Any) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        when (kind) {
            1 -> (target as ActionRangeDetailFragment).zoomToRange(tab.position)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    /**
     * Reselecting the current tab doesn't zoom again, since only onTabSelected acts.
     */
    override fun onTabReselected(tab: TabLayout.Tab) {}
}
