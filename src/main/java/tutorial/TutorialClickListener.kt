/*
 * Looks up the pager and next button in the fragment's view on every click, then either advances
 * one page or pops the tutorial off the back stack.
 */
package tutorial

import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.button.MaterialButton
import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.function.top.s04.TutorialFragment
import navutil.ActionDispatcher

/**
 * The device tutorial's buttons: kind 0 is skip, kind 1 is next. Next turns the page and, on the
 * last page, shows the finishing label; next on the last page and skip close the tutorial.
 */
class TutorialClickListener(
    val fragment: TutorialFragment,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val pager = fragment.requireView().findViewById<ViewPager2>(R.id.pager)
        // With pageCount 4, next on pages 0 to 2 advances. On page 3 the check fails and the click
        // falls through to closing, as skip always does.
        if (kind == 1 && pager.currentItem < fragment.pageCount - 1) {
            pager.currentItem = pager.currentItem + 1
            // Checked after moving, so reaching page 3 of 4 relabels the button before it is
            // pressed there.
            if (pager.currentItem == fragment.pageCount - 1) {
                fragment.requireView().findViewById<MaterialButton>(R.id.btn_next).setText(R.string.TOP_S04_9)
            }
            return
        }
        ActionDispatcher.popBackStack(fragment.lifecycle, fragment.findNavController())
    }
}
