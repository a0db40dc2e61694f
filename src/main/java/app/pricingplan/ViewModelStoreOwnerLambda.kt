package app.pricingplan

import androidx.lifecycle.ViewModelStoreOwner
import java.io.Serializable

class ViewModelStoreOwnerLambda(private val caseIndex: Int, private val fragment: Serializable) : () -> Any {
    // Case 0 holds an owner producer, any other case a lazily resolved owner
    override fun invoke() = when (caseIndex) {
        // The unchecked casts throw ClassCastException if the held value does not match the case.
        0 -> (fragment as () -> ViewModelStoreOwner).invoke()
        else -> (fragment as Lazy<ViewModelStoreOwner>).value.viewModelStore
    }
}
