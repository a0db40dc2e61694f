package fenvalio

import androidx.lifecycle.ViewModelStoreOwner

import java.io.Serializable

class ViewModelStoreProvider(
    private val kind: Int,
    private val source: Serializable
) : Function0<Any?> {
    // kind 0 yields the owner itself, any other kind the store of the lazily created owner
    override operator fun invoke(): Any? = when (this.kind) {
        // Unchecked cast; a source of the wrong shape fails here at call time with
        // ClassCastException.
        0 -> (this.source as Function0<ViewModelStoreOwner?>).invoke()

        else -> (this.source as Lazy<ViewModelStoreOwner>).value.viewModelStore
    }
}
