/*
 * Supplies view model store data by type. A type of 0 invokes provider as a function and returns
 * the resulting ViewModelStoreOwner. Other values return the viewModelStore of a Lazy owner.
 */
package app.sydetec

import androidx.lifecycle.ViewModelStoreOwner
import java.io.Serializable

class ViewModelStoreSupplier(
    private val type: Int,
    private val provider: Serializable
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (type) {
            0 -> (provider as Function0<*>).invoke() as ViewModelStoreOwner
            else -> ((provider as Lazy<*>).value as ViewModelStoreOwner).viewModelStore
        }
    }
}
