// What the removed kotlin-android-extensions plugin generated for layout fragment_set_s10_watcher_list.
package kotlinx.android.synthetic.main.fragment_set_s10_watcher_list

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import jp.co.oblato.miteneGPS.R

/**
 * Throws IllegalStateException when the fragment has no view, and every read searches the view
 * tree again.
 */
val Fragment.img_follower_setting_container: View get() = requireView().findViewById(R.id.img_follower_setting_container)
/**
 * Gives null instead of throwing while the fragment has no view.
 */
val Fragment.list_follower: RecyclerView? get() = view?.findViewById(R.id.list_follower)
