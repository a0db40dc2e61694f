/*
 * Shows the positioning-history entries passed in the navigation arguments as a date-sorted list
 * under a label whose middle segment is a link. onArguments sorts the entries and stores them in
 * the view model. onViewCreated then builds the presenter, the label and the list from that model,
 * and resetToolbar titles the toolbar from the first sorted entry, so both read what onArguments
 * stored.
 */
package jp.co.oblato.miteneGPS.function.top.s09

import adapter.PositioningHistoryAdapter
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.fragment.BaseFragment
import com.bumptech.glide.DateTextFormatter
import jp.co.oblato.miteneGPS.R
import kotlinx.android.synthetic.main.fragment_top_s09_positioning_history.*
import app.settings.operationmode.OperationModeHolder as LifecycleNavigator
import positioninghistory.PositioningHistoryPresenter
import positioninghistory.PositioningHistoryView
import positioninghistory.PositioningHistoryViewModel
import positioninghistory.PositioningItemClickHandler
import positioninghistory.SpotPositioningHistoryListFragmentArgs
import creditcard.registration.FragmentLinkSpan
import app.device.DeviceRepository as PresenterSupport
import com.bumptech.glide.e_2 as CoroutineLauncher

class PositioningHistoryFragment : BaseFragment(R.layout.fragment_top_s09_positioning_history), PositioningHistoryView {

    val historyViewModel: PositioningHistoryViewModel by viewModels()

    lateinit var helper: PositioningHistoryPresenter

    override fun onArguments(bundle: Bundle) {
        val viewModel = historyViewModel
        val action = SpotPositioningHistoryListFragmentArgs.fromBundle(bundle)
        // Entries whose dates both parse are ordered from earliest to latest. If either date is
        // missing or fails to parse, the comparator returns DEFAULT_VALUE (0), so that entry
        // counts as equal to whatever it is compared with.
        viewModel.items = action.historyList
                .toList()
                .sortedWith(Comparator { lh, rh ->
                    val isDateLh = CoroutineLauncher.parse(lh.positioningDate)
                    val isDateRh = CoroutineLauncher.parse(rh.positioningDate)
                    return@Comparator when {
                        (isDateLh != null && isDateRh != null) -> {
                            // Equal dates compare as 0, so such items keep their order.
                            isDateLh.compareTo(isDateRh)
                        }
                        else -> {
                            DEFAULT_VALUE
                        }
                    }
                })
                .toMutableList()
        viewModel.source = action.source
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = historyViewModel
        // The presenter is built here because it needs requireContext and findNavController, which
        // require an attached fragment. Reading helper before this line throws
        // UninitializedPropertyAccessException.
        helper = PositioningHistoryPresenter(
                requireContext(),
                lifecycleScope,
                this,
                PresenterSupport(),
                LifecycleNavigator(lifecycle, findNavController())
        )
        // ラベル設定
        val spannableLabel = SpannableStringBuilder()
        spannableLabel.append(getString(R.string.TOP_S09_3_1))
        val message = getString(R.string.TOP_S09_3_2)
        val spannableMessage = SpannableString(message)
        val firstClickableSpan = FragmentLinkSpan(this@PositioningHistoryFragment, 2)
        // The span runs from index 0 to the message length, so only the middle string is a link
        // and the two plain strings around it are not.
        spannableMessage.setSpan(firstClickableSpan, 0, spannableMessage.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableLabel.append(spannableMessage)
        spannableLabel.append(getString(R.string.TOP_S09_3_3))
        label_positioning_history.text = spannableLabel
        // Without LinkMovementMethod, the TextView does not pass taps on to clickable spans in its
        // text.
        label_positioning_history.movementMethod = LinkMovementMethod.getInstance()

        list_positioning_history?.run {
            // With an empty list, no layout manager or adapter is set, so the RecyclerView shows
            // nothing.
            if (viewModel.items.isNotEmpty()) {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = PositioningHistoryAdapter(requireContext(), viewModel.items).apply {
                    setItemClickHandler(PositioningItemClickHandler(this@PositioningHistoryFragment))
                }
            }
        }
    }

    override fun clearFindViewByIdCache() {}

    override fun resetToolbar() {
        super.resetToolbar()
        val viewModel = historyViewModel
        toolbar?.run {
            visibility = View.VISIBLE
            // first() needs at least one item and throws NoSuchElementException on an empty list.
            // A null or unparseable date leaves the title unchanged.
            viewModel.items.first().positioningDate?.let {
                CoroutineLauncher.parse(it)?.let { date ->
                    title = getString(R.string.TOP_S09_2, DateTextFormatter.format(date))
                }
            }
        }
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
