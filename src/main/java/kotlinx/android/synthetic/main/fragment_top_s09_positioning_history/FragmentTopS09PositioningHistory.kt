// What the removed kotlin-android-extensions plugin generated for layout fragment_top_s09_positioning_history.
package kotlinx.android.synthetic.main.fragment_top_s09_positioning_history

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import jp.co.oblato.miteneGPS.R

/**
 * Found by id on every read; throws IllegalStateException while the fragment has no view.
 */
val Fragment.label_positioning_history: TextView get() = requireView().findViewById(R.id.label_positioning_history)
/**
 * A non-null RecyclerView, so reading it after the view is destroyed throws too.
 */
val Fragment.list_positioning_history: RecyclerView get() = requireView().findViewById(R.id.list_positioning_history)
