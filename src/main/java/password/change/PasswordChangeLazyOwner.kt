/*
 * Supplies a view-model store source on demand: kind 0 calls the wrapped producer for an owner,
 * while any other kind returns the lazily resolved owner's store.
 */
package password.change

import androidx.lifecycle.ViewModelStoreOwner
import java.io.Serializable

internal class PasswordChangeLazyOwner(
    private val kind: Int,
    private val owner: Serializable,
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> @Suppress("UNCHECKED_CAST") (owner as (() -> ViewModelStoreOwner))()
        else -> @Suppress("UNCHECKED_CAST") (owner as Lazy<ViewModelStoreOwner>).value.viewModelStore
    }
}
