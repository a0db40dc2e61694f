/*
 * Supplies ViewModel creation extras on demand as a zero-argument function, and does no lookup
 * until invoke is called. Invoking it resolves the lazily held owner and checks whether that owner
 * exposes a default ViewModel provider factory. It then returns that owner's default extras, or
 * the empty extras object. This class keeps no state between calls beyond what the Lazy itself
 * caches.
 */
package app.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0

// Every index yields the owner's default creation extras, or empty extras when it has no default factory.
class CreationExtrasProvider(
  val lazyOwner: Lazy<ViewModelStoreOwner>,
  val index: Int,
) : Function0<CreationExtras> {
  /**
   * Reading lazyOwner.value here is what first runs the Lazy's initializer, so creating this
   * object does not touch the owner. Each later call reads the extras from the owner again rather
   * than keeping a copy in this class.
   */
  override fun invoke(): CreationExtras = when(index) {
    // The safe cast yields null when the owner does not implement
    // HasDefaultViewModelProviderFactory, and the elvis operator turns that null into
    // CreationExtras.Empty instead of throwing. For example, an owner that only implements
    // ViewModelStoreOwner gives Empty.
    0 -> (lazyOwner.value as? HasDefaultViewModelProviderFactory)
      ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    1 -> (lazyOwner.value as? HasDefaultViewModelProviderFactory)
      ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    2 -> (lazyOwner.value as? HasDefaultViewModelProviderFactory)
      ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    3 -> (lazyOwner.value as? HasDefaultViewModelProviderFactory)
      ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    4 -> (lazyOwner.value as? HasDefaultViewModelProviderFactory)
      ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    5 -> (lazyOwner.value as? HasDefaultViewModelProviderFactory)
      ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    6 -> (lazyOwner.value as? HasDefaultViewModelProviderFactory)
      ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    7 -> (lazyOwner.value as? HasDefaultViewModelProviderFactory)
      ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    8 -> (lazyOwner.value as? HasDefaultViewModelProviderFactory)
      ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    9 -> (lazyOwner.value as? HasDefaultViewModelProviderFactory)
      ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    10 -> (lazyOwner.value as? HasDefaultViewModelProviderFactory)
      ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    11 -> (lazyOwner.value as? HasDefaultViewModelProviderFactory)
      ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    12 -> (lazyOwner.value as? HasDefaultViewModelProviderFactory)
      ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    13 -> (lazyOwner.value as? HasDefaultViewModelProviderFactory)
      ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    // Branch order carries no priority here: the when matches index by equality, so only the one
    // branch whose constant equals index runs.
    14 -> (lazyOwner.value as? HasDefaultViewModelProviderFactory)
      ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    15 -> (lazyOwner.value as? HasDefaultViewModelProviderFactory)
      ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    16 -> (lazyOwner.value as? HasDefaultViewModelProviderFactory)
      ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    17 -> (lazyOwner.value as? HasDefaultViewModelProviderFactory)
      ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    18 -> (lazyOwner.value as? HasDefaultViewModelProviderFactory)
      ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    19 -> (lazyOwner.value as? HasDefaultViewModelProviderFactory)
      ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    20 -> (lazyOwner.value as? HasDefaultViewModelProviderFactory)
      ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    21 -> (lazyOwner.value as? HasDefaultViewModelProviderFactory)
      ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    22 -> (lazyOwner.value as? HasDefaultViewModelProviderFactory)
      ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    23 -> (lazyOwner.value as? HasDefaultViewModelProviderFactory)
      ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    24 -> (lazyOwner.value as? HasDefaultViewModelProviderFactory)
      ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    25 -> (lazyOwner.value as? HasDefaultViewModelProviderFactory)
      ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    26 -> (lazyOwner.value as? HasDefaultViewModelProviderFactory)
      ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    27 -> (lazyOwner.value as? HasDefaultViewModelProviderFactory)
      ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    // Index 28 is the highest explicit constant. Index 29, any larger value and any negative index
    // fall to else, which performs the same cast and fallback, so every Int has a branch.
    28 -> (lazyOwner.value as? HasDefaultViewModelProviderFactory)
      ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    else -> (lazyOwner.value as? HasDefaultViewModelProviderFactory)
      ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
  }
}
