/*
 * Supplies the view-model factory for a fragment. It uses the default factory of the object held
 * in viewModelOwner.value when that object offers one, and otherwise falls back to the fragment's
 * own default factory.
 */
package app.cydelio

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.c2_2
import androidx.lifecycle.g2_2
import eh.f_2
import kotlin.jvm.functions.Function0

class ViewModelFactorySupplier(
    val fragment: Fragment,
    val viewModelOwner: f_2<*>,
    val index: Int
) : Function0<c2_2> {
    // Every index resolves the factory the same way.
    override fun invoke(): c2_2 {
        val factoryProducingOwner: HasDefaultViewModelProviderFactory? =
            (viewModelOwner.value as g2_2) as? HasDefaultViewModelProviderFactory
        return factoryProducingOwner?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
