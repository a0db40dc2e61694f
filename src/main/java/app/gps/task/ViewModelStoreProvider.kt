/*
 * Resolves view model owners on demand. Kind 0 calls the producer in owner and returns Unit,
 * discarding its result, and kind 1 returns the ViewModelStoreOwner its producer gives. Any other
 * kind reads a Lazy owner, resolving it on first use, and returns that owner's ViewModelStore.
 */
package app.gps.task

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
    private val kind: Int,
    private val owner: Any,
) : () -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val ownerProducer = owner as () -> Any?
                ownerProducer()
                Unit
            }
            1 -> {
                val storeProducer = owner as () -> ViewModelStoreOwner
                storeProducer()
            }
            else -> {
                val lazy = owner as Lazy<*>
                (lazy.value as ViewModelStoreOwner).viewModelStore
            }
        }
    }
}
