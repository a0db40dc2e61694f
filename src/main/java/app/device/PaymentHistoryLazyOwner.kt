/*
 * A zero-argument function that switchId routes three ways: 0 opens credit card registration
 * through the fragment presenter's navigation holder and returns Unit, 1 resolves an owner from a
 * function, and any other value returns the ViewModelStore of a lazily created owner.
 */
package app.device

import androidx.lifecycle.ViewModelStoreOwner
import jp.co.oblato.miteneGPS.function.set.s25.PaymentInfoFragment
import kotlin.jvm.internal.Lambda
import jp.co.oblato.miteneGPS.util.extension.resumedNavigation

/**
 * 支払い情報画面で使う関数。[switchId] によって処理を切り替える。
 */
class PaymentHistoryLazyOwner (
    val switchId: Int,
    val receiver: Any?):
    Lambda<Any>(0), Function0<Any>{

    override fun invoke(): Any {

        return when(switchId){
            0->run {
                val presenter = (receiver as PaymentInfoFragment).presenter
                val holder = presenter.presenter
                // PaymentDefaults' mode (4) picks PaymentDirections: the credit card registration
                // with no device, invite code or plan.
                val action = ActionToCreditCardRegistration(null, 0, null, 0)
                holder.settings.resumedNavigation(holder.savedState, action)
                Unit
            }

            // receiver must be a function returning a ViewModelStoreOwner; any other result throws
            // ClassCastException.
            1 -> (receiver as Function0<*>).invoke() as ViewModelStoreOwner

            else -> (receiver as Lazy<ViewModelStoreOwner>).value.viewModelStore

        }

    }

}
