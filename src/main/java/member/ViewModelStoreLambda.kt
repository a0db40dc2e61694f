/*
 * Returns a value by kind: 0 gives the target as a Fragment, 1 gives the owner produced by calling
 * the target, and any other kind gives the store of a lazily resolved owner.
 */
package member

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreLambda(
    private val kind: Int,
    private val target: Any
) : () -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any = when (kind) {
        0 -> target as Fragment
        1 -> (target as () -> Any).invoke() as ViewModelStoreOwner
        else -> {
            ((target as Lazy<*>).value as ViewModelStoreOwner).viewModelStore
        }
    }
}
