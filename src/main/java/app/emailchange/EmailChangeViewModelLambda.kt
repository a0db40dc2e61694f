/*
 * Three lazy providers for EmailChangeFragment, chosen by kind. Kinds 0 and 1 tie view models to
 * the activity's store and default factory, so those view models outlive the fragment and are
 * shared across that activity.
 */
package app.emailchange

import androidx.fragment.app.Fragment
import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.function.set.s22.EmailChangeFragment
import jp.co.oblato.miteneGPS.util.extension.resumedPopBackStack
import kotlin.jvm.internal.Lambda

/** EmailChangeFragment 用の処理: kind 0 は Activity の ViewModelStore、1 は既定の ViewModelProvider.Factory を返し、それ以外は GPS トップ画面へ遷移する */
class EmailChangeViewModelLambda(val fragment: Fragment, val kind: Int) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelProviderFactory
        else -> (fragment as EmailChangeFragment).presenter.let { p -> p.useCase.settings.resumedPopBackStack(p.useCase.savedState, R.id.nav_gps_top, false); Unit }
    }
}
