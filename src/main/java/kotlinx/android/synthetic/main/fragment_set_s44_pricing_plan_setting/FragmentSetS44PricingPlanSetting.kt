/*
 * Extension properties that find, by id, the labels, row Views and CheckBoxes a fragment's screen
 * uses. Nothing is cached: every read runs requireView and findViewById again.
 */
package kotlinx.android.synthetic.main.fragment_set_s44_pricing_plan_setting

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.Fragment
import jp.co.oblato.miteneGPS.R

// What the kotlin-android-extensions plugin generated for layout fragment_set_s44_pricing_plan_setting: the ids the code uses.
val Fragment.label_price_selection: TextView get() = requireView().findViewById(R.id.label_price_selection)
/**
 * Whenever the fragment has no view, requireView makes this and every property below throw
 * IllegalStateException.
 */
val Fragment.view_voice_plan_not_change: View get() = requireView().findViewById(R.id.view_voice_plan_not_change)
val Fragment.label_voice_message_title: TextView get() = requireView().findViewById(R.id.label_voice_message_title)
val Fragment.label_voice_message_price: TextView get() = requireView().findViewById(R.id.label_voice_message_price)
val Fragment.label_voice_message_inquiry: TextView get() = requireView().findViewById(R.id.label_voice_message_inquiry)
/**
 * view_voice_plan and view_gps_plan are typed as plain View, so only View members such as click
 * listeners and visibility are reachable without a cast.
 */
val Fragment.view_voice_plan: View get() = requireView().findViewById(R.id.view_voice_plan)
/**
 * Typed CheckBox, so isChecked and setOnCheckedChangeListener are available without a cast.
 */
val Fragment.img_voice_plan_checked: CheckBox get() = requireView().findViewById(R.id.img_voice_plan_checked)
val Fragment.label_voice_plan_price: TextView get() = requireView().findViewById(R.id.label_voice_plan_price)
val Fragment.view_gps_plan: View get() = requireView().findViewById(R.id.view_gps_plan)
val Fragment.img_gps_checked: CheckBox get() = requireView().findViewById(R.id.img_gps_checked)
val Fragment.label_gps_plan_price: TextView get() = requireView().findViewById(R.id.label_gps_plan_price)
val Fragment.label_about_voice_message_price_plan: TextView get() = requireView().findViewById(R.id.label_about_voice_message_price_plan)
