// What the removed kotlin-android-extensions plugin generated for layout fragment_top_s10_positioning_information.
package kotlinx.android.synthetic.main.fragment_top_s10_positioning_information

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import jp.co.oblato.miteneGPS.R

/**
 * The three buttons and img_report are typed as plain View, so they offer click and visibility
 * handling but no widget-specific members without a cast.
 */
val Fragment.btn_google_map_route: View get() = requireView().findViewById(R.id.btn_google_map_route)
val Fragment.btn_google_map_view: View get() = requireView().findViewById(R.id.btn_google_map_view)
val Fragment.btn_report: View get() = requireView().findViewById(R.id.btn_report)
val Fragment.img_report: View get() = requireView().findViewById(R.id.img_report)
/**
 * The six text fields are TextViews. Like every property here, each read repeats findViewById on
 * requireView and throws IllegalStateException when the fragment has no view.
 */
val Fragment.txt_date: TextView get() = requireView().findViewById(R.id.txt_date)
val Fragment.txt_positioning_method: TextView get() = requireView().findViewById(R.id.txt_positioning_method)
val Fragment.txt_latitude: TextView get() = requireView().findViewById(R.id.txt_latitude)
val Fragment.txt_longitude: TextView get() = requireView().findViewById(R.id.txt_longitude)
val Fragment.txt_positioning_accuracy: TextView get() = requireView().findViewById(R.id.txt_positioning_accuracy)
val Fragment.txt_battery: TextView get() = requireView().findViewById(R.id.txt_battery)
