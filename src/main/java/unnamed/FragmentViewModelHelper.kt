/*
 * Resolves a fragment's view models against its activity. Every entry point, whatever its name,
 * ends in one of two functions that return the activity's store or its default factory. View
 * models fetched through them are therefore shared by all fragments of that activity.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

/**
 * The shared steps of the screens' activityViewModels producers: the activity's view model store and default
 * factory of [fragment] ([expression] names what is read, as the compiled producers pass it).
 */
object FragmentViewModelHelper {
    /**
     * requireActivity throws IllegalStateException when the fragment isn't attached, so this must
     * run after attachment; the expression text is never read.
     */
    @JvmStatic
    fun viewModelStore(fragment: Fragment, @Suppress("UNUSED_PARAMETER") expression: String): ViewModelStore =
        fragment.requireActivity().viewModelStore

    /**
     * Same precondition as viewModelStore. The factory is the activity's default one, never one
     * the fragment supplies.
     */
    @JvmStatic
    fun viewModelFactory(fragment: Fragment, @Suppress("UNUSED_PARAMETER") expression: String): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory

    /** [viewModelStore] under the name the watch-range list's producer calls it by. */
    @JvmStatic
    fun viewModelStoreOf(fragment: Fragment, expression: String) = viewModelStore(fragment, expression)

    /** [viewModelFactory] under the name the watch-range list's producer calls it by. */
    @JvmStatic
    fun viewModelFactoryOf(fragment: Fragment, expression: String) = viewModelFactory(fragment, expression)

    /** The same steps under the names the other screens' producers call them by. */
    @JvmStatic
    fun activityViewModelStore(fragment: Fragment, expression: String) = viewModelStore(fragment, expression)

    @JvmStatic
    fun getViewModelStore(fragment: Fragment, expression: String) = viewModelStore(fragment, expression)

    @JvmStatic
    fun activityViewModelFactory(fragment: Fragment, expression: String) = viewModelFactory(fragment, expression)

    @JvmStatic
    fun activityViewModelProviderFactory(fragment: Fragment, expression: String) = viewModelFactory(fragment, expression)

    @JvmStatic
    fun getDefaultViewModelProviderFactory(fragment: Fragment, expression: String) = viewModelFactory(fragment, expression)
}
