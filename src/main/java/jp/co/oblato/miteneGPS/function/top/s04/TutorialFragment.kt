/*
 * Shows a swipeable tutorial with 4 pages, or 5 when the device has the special or second
 * new-generation plan. The device comes from the navigation arguments in onArguments.
 * onViewCreated wires the buttons, the ViewPager2 adapter and the tab indicator to the pager. The
 * current page index is kept in the fragment-scoped TutorialViewModel, so it lasts when the view
 * is recreated.
 */
package jp.co.oblato.miteneGPS.function.top.s04

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import app.fragment.BaseFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayoutMediator
import app.device.DeviceRepository
import jp.co.oblato.miteneGPS.R
import app.settings.operationmode.OperationModeHolder
import jp.co.oblato.miteneGPS.function.top.s04.TutorialFragmentArgs as NavArgsReader
import tutorial.TutorialClickListener
import tutorial.TutorialPageHost
import tutorial.TutorialPagerAdapter
import tutorial.TutorialViewModel
import tutorial.TutorialViewPagerAdapter

/**
 * チュートリアルページ
 */
class TutorialFragment : BaseFragment(R.layout.fragment_top_s04_tutorial), TutorialPageHost {

    /** チュートリアル画面 */
    private lateinit var pagerAdapter : TutorialPagerAdapter

    /** ViewModel */
    val tutorialViewModel by viewModels<TutorialViewModel>()

    /**
     * チュートリアルページ数
     *
     * 特約プランの場合、一画面追加される
     */
    val pageCount : Int get() =
        if (tutorialViewModel.device?.isSpecialPlan == true || tutorialViewModel.device?.isNewGenerationPlanTwo == true) {
            // Example: with isSpecialPlan true, the count is 5. A null device makes both checks
            // compare null to true, which is false, so the count is 4.
            5
        } else {
            4
        }

    /**
     * 引数を受取る。
     *
     * @param arguments 引数
     */
    override fun onArguments(arguments : Bundle) {
        with(NavArgsReader.fromBundle(bundle = arguments)) {
            tutorialViewModel.device = device
        }
    }

    /**
     * ビュー作成後の初期化を行う。
     *
     * @param view フラグメントが作成した View クラスのインスタンス
     * @param savedInstanceState 保存されたインスタンス
     */
    override fun onViewCreated(view : View, savedInstanceState : Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        pagerAdapter = TutorialPagerAdapter(
            context = requireContext(),
            lifecycleCoroutineScope = lifecycleScope,
            pageHost = this,
            deviceRepository = DeviceRepository(),
            operationModeHolder = OperationModeHolder(lifecycle, findNavController()),
        )

        requireView().findViewById<MaterialButton>(R.id.btn_skip).isVisible = true
        // The label is chosen once, when the view is created, from the stored index. With 5 pages,
        // a stored index of 4 shows TOP_S04_9 and any lower index shows TOP_S04_8. Swiping later
        // does not change it here.
        if (tutorialViewModel.pageIndex == pageCount - 1) {
            requireView().findViewById<MaterialButton>(R.id.btn_next).setText(R.string.TOP_S04_9)
        } else {
            requireView().findViewById<MaterialButton>(R.id.btn_next).setText(R.string.TOP_S04_8)
        }
        requireView().findViewById<MaterialButton>(R.id.btn_skip).setOnClickListener(
            TutorialClickListener(this, 0),
        )
        requireView().findViewById<MaterialButton>(R.id.btn_next).setOnClickListener(
            TutorialClickListener(this, 1),
        )
        requireView().findViewById<MaterialButton>(R.id.btn_start).isVisible = false
        requireView().findViewById<ViewPager2>(R.id.pager).adapter = TutorialViewPagerAdapter(
            fragment = this,
            pageHost = this,
        )

        // TabLayoutMediatorをセットアップして、ViewPager2との連携をつくります。
        TabLayoutMediator(requireView().findViewById(R.id.indicator),
            requireView().findViewById(R.id.pager)
        ) { _, _ -> }.attach()
        // Records every selected position in the view model, which is the index that the label
        // check above reads when the view is next created.
        requireView().findViewById<ViewPager2>(R.id.pager)
            .registerOnPageChangeCallback(
                object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position : Int) {
                        tutorialViewModel.pageIndex = position
                    }
                },
            )
    }

    override fun resetToolbar() {
        super.resetToolbar()
        // The tutorial runs with no toolbar; the parent resets it first and then it is hidden.
        toolbar?.isGone = true
    }

    /** The views are set up in onViewCreated. */
    override fun clearFindViewByIdCache() {}
}
