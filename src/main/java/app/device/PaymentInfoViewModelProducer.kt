/*
 * Supplies the inputs a ViewModel lookup needs, chosen by switchId: 0 gives the host activity's
 * store, 1 its default factory, and other values the fragment itself.
 */
package app.device

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

/**
 * Activity の ViewModelStore・Factory、または Fragment 自身を返す関数。
 */
class PaymentInfoViewModelProducer (
    val fragment: Fragment,
    val switchId: Int
    ):Lambda<Any>(0), Function0<Any> {

    override fun invoke(): Any {
        return when(switchId){
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelProviderFactory
            else -> fragment
        }
    }

}
