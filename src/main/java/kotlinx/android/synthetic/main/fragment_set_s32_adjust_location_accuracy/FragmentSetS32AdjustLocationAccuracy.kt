/*
 * Fragment extension properties that look up two MaterialButtons and two MaterialRadioButtons in
 * the fragment's current view by id, with a fresh findViewById on every read.
 */
package kotlinx.android.synthetic.main.fragment_set_s32_adjust_location_accuracy

import androidx.fragment.app.Fragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.radiobutton.MaterialRadioButton
import jp.co.oblato.miteneGPS.R

// What the synthetic-views plugin would generate for fragment_set_s32_adjust_location_accuracy:
// the views AdjustLocationAccuracyFragment uses by id.
val Fragment.btn_not_exclude: MaterialButton get() = requireView().findViewById(R.id.btn_not_exclude)
val Fragment.btn_exclude: MaterialButton get() = requireView().findViewById(R.id.btn_exclude)
/**
 * Throws IllegalStateException when read while the fragment has no view, as do the other three.
 */
val Fragment.img_not_exclude_checked: MaterialRadioButton get() = requireView().findViewById(R.id.img_not_exclude_checked)
val Fragment.img_exclude_checked: MaterialRadioButton get() = requireView().findViewById(R.id.img_exclude_checked)
