/*
 * Reads the stored value according to index. 0 casts it to a Fragment, 1 invokes it as an owner
 * factory, and any other index forces a Lazy owner and returns its store.
 */
package app.passwordreset

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Fragment の ViewModel 取得で使う、ViewModelStoreOwner とその ViewModelStore を返す処理。
 */
class PasswordResettingViewModelProducer(private val index: Int, private val any: Any) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (index) {
            0 -> {
                any as Fragment
            }
            1 -> {
                (any as () -> ViewModelStoreOwner)()
            }
            else -> {
                (any as Lazy<ViewModelStoreOwner>).value.viewModelStore
            }
        }
    }
}
