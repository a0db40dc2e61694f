/*
 * Looks up one view-tree link chosen by index; two shared instances cover both lookups.
 */
package view.lookup

import android.view.View
import androidx.savedstate.R
import androidx.savedstate.SavedStateRegistryOwner as SavedStateOwner

class ViewTraversal(val index: Int) : Function1<View, Any?> {

    override fun invoke(view: View): Any? = when (this.index) {
        // Null when the parent isn't a View, as at the root.
        0 -> view.parent as? View
        else -> view.getTag(R.id.view_tree_saved_state_registry_owner) as? SavedStateOwner
    }

    companion object {
        @JvmField
        val parentViewGetter = ViewTraversal(0)
        @JvmField
        val savedStateOwnerGetter = ViewTraversal(1)
    }
}
