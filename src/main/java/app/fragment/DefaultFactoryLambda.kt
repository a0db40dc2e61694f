/*
 * Supplies a ViewModel factory on demand, preferring the store owner's default factory and falling
 * back to the fragment's own.
 */
package app.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class DefaultFactoryLambda(val fragment: Fragment, val ownerLazy: Lazy<ViewModelStoreOwner>, val caseIndex: Int): Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {

    // Every case index resolves the same way: the owner's default factory, else the fragment's.
    override fun invoke(): ViewModelProvider.Factory {
        // Reading value initializes the lazy owner on the first invoke, so the owner is resolved
        // only when a factory is requested.
        val owner = ownerLazy.value
        // An owner without a default factory yields null here, so the elvis falls back to the
        // fragment's factory.
        return (if (owner is HasDefaultViewModelProviderFactory)
            owner.defaultViewModelProviderFactory else null) ?: fragment.defaultViewModelProviderFactory

    }
}
