/*
 * Makes each tutorial page fragment on demand from its position. The count comes from the
 * fragment's pageCount, so positions run 0 to 3, or 0 to 4.
 */
package tutorial

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.tutorial.TutorialPage1Fragment
import app.tutorial.TutorialPage2Fragment
import app.tutorial.TutorialPage3Fragment
import app.tutorial.TutorialPage4Fragment
import app.tutorial.TutorialPage4VoiceFragment
import app.tutorial.TutorialPage5Fragment
import jp.co.oblato.miteneGPS.function.top.s04.TutorialFragment

/**
 * The device tutorial's pages: four, or five when the screen's page count says so (the special plan
 * and the new-generation plan two). Guess: those devices get the voice variant of page four and
 * page five. The first page is handed the device to show its image and name.
 */
class TutorialViewPagerAdapter(
    val fragment: TutorialFragment,
    val pageHost: TutorialPageHost,
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = fragment.pageCount

    override fun createFragment(position: Int): Fragment = when (position) {
        // Only the first page gets arguments: the view model's device under the key "device",
        // which is null if the view model holds none yet.
        0 -> TutorialPage1Fragment().apply { arguments = bundleOf("device" to fragment.tutorialViewModel.device) }
        1 -> TutorialPage2Fragment()
        2 -> TutorialPage3Fragment()
        // Position 3 picks its variant by the same count: with 5 pages it is the voice page,
        // otherwise the plain one. Any later position falls to page five.
        3 -> if (itemCount == 5) TutorialPage4VoiceFragment() else TutorialPage4Fragment()
        else -> TutorialPage5Fragment()
    }
}
