package jp.co.oblato.miteneGPS.function.top.s07

import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.viewModels
import app.fragment.BaseFragment
import com.google.android.material.button.MaterialButton
import jp.co.oblato.miteneGPS.R
import lorbevan.NavArgsReader
import reportlocationconfirm.ConfirmButtonListener
import reportlocationconfirm.ConfirmLazyValues
import reportlocationconfirm.ReportLocationConfirmViewModel

class ReportLocationConfirmFragment : BaseFragment(R.layout.fragment_top_s07_report_location_confirm) {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * May hold null for ids looked up without a view; cleared on view destruction.
     */
    private val viewCache = mutableMapOf<Int, View?>()

    val locationAccuracyHelper = lazy(ConfirmLazyValues(this, 2))

    /** The screen's argument: the reported position. */
    val navArgs = lazy { confirmViewModel.args }

    /**
     * Holds the navigation arguments of this screen.
     */
    private val confirmViewModel: ReportLocationConfirmViewModel by viewModels()

    /**
     * Finds a view by id and caches it.
     */
    fun getCachedView(
        @IdRes viewId: Int,
    ): View? =
        viewCache.getOrPut(viewId) {
            // Null when no view exists; the non-null casts in onViewCreated then throw.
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
        val viewModel = confirmViewModel
        viewModel.args = NavArgsReader.readConfirmArgs(arguments)
        NavArgsReader.readConfirmArgs(arguments).also { shareData ->
            viewModel.hasWeakWifi = shareData.hasWeakWifi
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
        // The second listener argument tells the report button (0) apart from the cancel button
        // (1).
        super.onViewCreated(view, savedInstanceState)
        (getCachedView(R.id.btn_report) as MaterialButton).setOnClickListener(
            ConfirmButtonListener(
                this,
                0,
            ),
        )
        (getCachedView(R.id.btn_cancel) as MaterialButton).setOnClickListener(
            ConfirmButtonListener(
                this,
                1,
            ),
        )
    }

    /**
     * Shows the toolbar with this screen's title.
     */
    override fun resetToolbar() {
        super.resetToolbar()
        toolbar?.also { toolbar ->
            toolbar.visibility = View.VISIBLE
            toolbar.setTitle(R.string.TOP_S07_2)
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
