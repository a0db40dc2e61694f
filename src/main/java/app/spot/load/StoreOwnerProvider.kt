package app.spot.load

import androidx.lifecycle.ViewModelStoreOwner
import java.io.Serializable

/**
 * kind 0 produces the owner from a producer function;
 * any other kind reads the view model store of a lazily created owner.
 */
class StoreOwnerProvider(
    private val kind: Int,
    private val source: Serializable
) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            // Kind 0 calls the producer on every call; other kinds reuse the lazy's single owner.
            0 -> (source as Function0<*>).invoke() as ViewModelStoreOwner
            else -> ((source as Lazy<*>).value as ViewModelStoreOwner).viewModelStore
        }
    }
}
