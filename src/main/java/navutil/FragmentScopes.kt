/*
 * Helpers that let a screen hand a result back: findController or attach gets the fragment's
 * NavController through NavHostFragment, previousEntry gives the entry below the current one,
 * savedStateHandle gives that entry's handle, and f stores the value under a key, so chaining
 * these four calls delivers a result.
 */
package navutil

import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/** The screens' fragment helper: the NavController that a fragment is shown by. */
object FragmentScopes {
    /**
     * Exposes the method as a static so Java callers need no INSTANCE.
     */
    @JvmStatic
    fun findController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)

    /** The same, where a screen only makes sure it is shown by one (it throws otherwise). */
    @JvmStatic
    fun attach(fragment: Fragment): NavController = findController(fragment)
}

/** The back stack entry under the current one (the screen a result goes back to), if any. */
fun NavController.previousEntry(): NavBackStackEntry? = previousBackStackEntry

/** The entry's SavedStateHandle, through which a screen hands a result to it. */
fun NavBackStackEntry.savedStateHandle(): SavedStateHandle = savedStateHandle

/** Puts [value] under [key], which the entry's screen observes. */
fun SavedStateHandle.f(value: Any?, key: String) = set(key, value)
