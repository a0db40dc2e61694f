package listeners

import android.view.View
import app.adapters.FollowerListAdapter
import app.family.model.MemberInfo

/**
 * Click listener of list rows; [kind] tells which list of [target] it serves and [item] is the
 * row's item. Kind 8: a row of the watcher list (SET-S10) hands its member to the adapter's
 * onItemClick.
 */
class FollowerClickListener(private val kind: Int, private val target: Any, private val item: Any?) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            8 -> (target as FollowerListAdapter).onItemClick?.invoke(item as MemberInfo)
        }
    }
}
