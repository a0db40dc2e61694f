package jp.co.oblato.miteneGPS.function.top.s06

import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.fragment.BaseFragment
import com.google.android.material.button.MaterialButton
import jp.co.oblato.miteneGPS.R
import lorbevan.NavArgsReader
import reportlocationsuggest.ReportLocationSuggestFragmentArgs
import reportlocationsuggest.ReportLocationSuggestViewModel
import reportlocationsuggest.SuggestButtonListener
import reportlocationsuggest.SuggestLazyValues
import results.SavedResultHandler

class ReportLocationSuggestFragment : BaseFragment(R.layout.fragment_top_s06_report_location_suggest) {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * May hold null for ids looked up while no view exists; cleared on view destruction.
     */
    private val viewCache = mutableMapOf<Int, View?>()

    val locationAccuracyHelper = lazy(SuggestLazyValues(this, 3))

    /**
     * Holds the navigation arguments of this screen.
     */
    val suggestViewModel: ReportLocationSuggestViewModel by viewModels()

    /**
     * Finds a view by id and caches it.
     */
    fun getCachedView(
        @IdRes viewId: Int,
    ): View? =
        viewCache.getOrPut(viewId) {
            // Null before the view exists or after it is destroyed; the casts in onViewCreated
            // then throw.
            view?.findViewById(viewId)
        }

    /**
     * Clears the view cache.
     */
    override fun clearFindViewByIdCache() {
        viewCache.clear()
    }

    /**
     *  Bundle to navigation data.
     *
     * @param arguments The extra data.
     */
    override fun onArguments(arguments: Bundle) {
        val viewModel = suggestViewModel
        viewModel.state = NavArgsReader.readSuggestArgs(arguments)
        NavArgsReader.readSuggestArgs(arguments).also { shareData ->
            viewModel.hasWeakWifi = shareData.hasWeakWifi
            viewModel.isWeakWifiExclusion = shareData.isWeakWifiExclusion
        }
    }

    /**
     * View created.
     *
     * @param view View.
     * @param savedInstanceState Previous view state.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Each button gets the same listener type; the second argument tells the listener which
        // button was tapped.
        super.onViewCreated(view, savedInstanceState)
        (getCachedView(R.id.btn_adjust_location_accuracy) as MaterialButton).setOnClickListener(
            SuggestButtonListener(
                this,
                0,
            ),
        )
        (getCachedView(R.id.btn_report) as MaterialButton).setOnClickListener(
            SuggestButtonListener(
                this,
                1,
            ),
        )
        (getCachedView(R.id.btn_cancel) as MaterialButton).setOnClickListener(
            SuggestButtonListener(
                this,
                2,
            ),
        )

        // Observe the result handed back through the back stack entry.
        findNavController().currentBackStackEntry?.savedStateHandle?.let { savedStateHandle ->
            val weakWifiExclusion = savedStateHandle.getLiveData<Boolean>("weak_wifi_exclusion")
            // Values handed back under "weak_wifi_exclusion" on this screen's back stack entry are
            // passed to the handler.
            val resultHandler = SavedResultHandler(10, savedStateHandle, this)
            // Observing with viewLifecycleOwner stops delivery when the view is destroyed, so the
            // handler never runs against a dead view.
            weakWifiExclusion.observe(viewLifecycleOwner) { value ->
                resultHandler(value)
            }
        }
    }

    /** The screen's arguments: the reported position and the device's weak Wi-Fi setting. */
    fun uiState(): ReportLocationSuggestFragmentArgs = suggestViewModel.state

    /**
     * Shows the toolbar with this screen's title.
     */
    override fun resetToolbar() {
        super.resetToolbar()
        toolbar?.also { toolbar ->
            toolbar.visibility = View.VISIBLE
            toolbar.setTitle(R.string.TOP_S06_2)
        }
    }

    /**
     * Clears the view cache after the view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearFindViewByIdCache()
    }
}
