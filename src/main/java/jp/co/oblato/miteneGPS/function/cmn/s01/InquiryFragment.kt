/*
 * Shows a screen with a usual-FAQ list and an information list, where each row opens a web page
 * through an AppInitializer built when the view is created. onArguments copies the arguments into
 * the view model. onViewCreated and resetToolbar read them back from there: listUsualFaq decides
 * which lists and labels appear, and faq picks the toolbar title.
 */
package jp.co.oblato.miteneGPS.function.cmn.s01

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.fragment.BaseFragment
import app.fragment.ServerEnvironment
import com.google.android.material.button.MaterialButton
import faq.FaqAdapter
import inquiry.AppInitializer
import inquiry.FaqClickListener
import inquiry.InquiryView
import inquiry.InquiryViewModel
import jp.co.oblato.miteneGPS.R
import app.settings.operationmode.LocationRepository
import androidx.navigation.fragment.NavHostFragment
import inquiry.InquiryFragmentArgs

class InquiryFragment : BaseFragment(R.layout.fragment_cmn_s01_inquiry), InquiryView {

    /**
     * Scoped to this fragment by viewModels(), so faq and listUsualFaq survive configuration
     * changes.
     */
    val mViewModel: InquiryViewModel by viewModels()

    var faqController: AppInitializer? = null

    override fun onArguments(savedInstanceState: Bundle) {
        // A missing faq key reads as 0 and a missing listUsualFaq as null, which later hides the
        // information list.
        val args = InquiryFragmentArgs(savedInstanceState.getInt("faq"), savedInstanceState.getParcelable("listUsualFaq"))

        mViewModel.faq = args.faq
        mViewModel.listUsualFaq = args.listUsualFaq
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        val scope = lifecycleScope
        val repository = LocationRepository()
        NavHostFragment.findNavController(this)
        // faqController stays null until this point. The row listeners reach it through ?., so a
        // null controller makes a tap do nothing.
        faqController = AppInitializer(
            context,
            scope,
            this,
            repository,
            LocationRepository()
        )

        // Null titles or URLs become empty strings. When helpList is null, no adapter is attached
        // and the question list stays empty but visible.
        mViewModel.listUsualFaq?.let { list ->
            val items = list.helpList?.map {
                Pair(
                    it.title.orEmpty(),
                    it.url.orEmpty()
                )
            }
            if (items != null) {
                view.findViewById<RecyclerView>(R.id.list_question)?.let {
                    it.layoutManager = LinearLayoutManager(requireContext())
                    it.adapter = FaqAdapter(requireContext(), items, 0).apply {
                        listener = { item -> faqController?.openWebPage(item.second) }
                    }
                }
            }
        }

        mViewModel.listUsualFaq?.informationList?.let { list ->
            val items = list.map {
                val uri = Uri.Builder()
                uri.scheme("https")
                // Stub builds link to the develop domain.
                uri.authority(
                    (if (ServerEnvironment::class.java.enumConstants[0] == ServerEnvironment.Stub) {
                        ServerEnvironment.Develop
                    } else {
                        ServerEnvironment::class.java.enumConstants[0]
                    }).domain
                )
                uri.path("/app/informationdetail")
                uri.appendQueryParameter("no", it.informationId.toString())
                val url = uri.toString()

                Pair(
                    it.title.orEmpty(),
                    url
                )
            }
            view.findViewById<RecyclerView>(R.id.list_information)?.let {
                it.layoutManager = LinearLayoutManager(requireContext())
                it.adapter = FaqAdapter(requireContext(), items, 0).apply {
                    listener = { item -> faqController?.openWebPage(item.second) }
                }
            }
            // Reached whenever informationList is non-null, even if it is empty, so an empty list
            // still hides the no-information label. The run branch below runs only when
            // listUsualFaq or its informationList is null.
            view.findViewById<TextView>(R.id.label_no_information).visibility = View.GONE
        } ?: run {
            view.findViewById<RecyclerView>(R.id.list_information).visibility = View.GONE
            view.findViewById<TextView>(R.id.label_no_information).visibility = View.VISIBLE
        }


        // The help and inquiry buttons share FaqClickListener and differ only in the 0 or 1 passed
        // with this fragment.
        view.findViewById<MaterialButton>(R.id.btn_help).setOnClickListener(FaqClickListener(this, 0))

        view.findViewById<MaterialButton>(R.id.btn_inquiry).setOnClickListener(FaqClickListener(this, 1))
    }

    override fun resetToolbar() {
        super.resetToolbar()

        toolbar?.run {
            visibility = View.VISIBLE
            // faq 0, the same value as DEFAULT_FLAG, selects the first title, and any other value
            // selects the second. Nothing happens when there is no toolbar.
            setTitle(if (mViewModel.faq == 0) {
                R.string.CMN_S01_2_1
            } else {
                R.string.CMN_S01_2_2
            })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun clearFindViewByIdCache() {
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
