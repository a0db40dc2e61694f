package app.device

import androidx.lifecycle.ViewModelStoreOwner
import jp.co.oblato.miteneGPS.function.set.s25.PaymentInfoFragment
import kotlin.jvm.internal.Lambda
import purchase.PurchaseDirections
import util.ActionDispatcher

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
                val holder = presenter.holder
                // 動作モードによって遷移先を切り替える。
                val action = when (PaymentDefaults.DEFAULT_CONFIG.mode) {
                    // Only mode 4 selects PaymentDirections, and every other mode gets
                    // PurchaseDirections with the same arguments.
                    4 -> PaymentDirections(null, 0, null, 0)
                    else -> PurchaseDirections(null, 0, null, 0)
                }
                ActionDispatcher.navigate(holder.owner, holder.controller, action)
                // The branch always returns Unit.
                Unit
            }

            // Here receiver must be a Function0, and in the else branch a Lazy owner.
            1 -> (receiver as Function0<*>).invoke() as ViewModelStoreOwner

            else -> (receiver as Lazy<ViewModelStoreOwner>).value.viewModelStore

        }

    }

}
