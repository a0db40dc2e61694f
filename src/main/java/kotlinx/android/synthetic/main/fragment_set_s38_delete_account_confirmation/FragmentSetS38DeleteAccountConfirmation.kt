/*
 * Looks up three TextViews and a Button in the fragment's view by id on every read.
 */
package kotlinx.android.synthetic.main.fragment_set_s38_delete_account_confirmation

import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import jp.co.oblato.miteneGPS.R

// What the kotlin-android-extensions plugin generated for layout fragment_set_s38_delete_account_confirmation: the ids the code uses.
val Fragment.label_comp: TextView get() = requireView().findViewById(R.id.label_comp)
/**
 * requireView makes each of these throw IllegalStateException whenever the fragment has no view.
 */
val Fragment.label_device_delete_date: TextView get() = requireView().findViewById(R.id.label_device_delete_date)
val Fragment.label_restoration: TextView get() = requireView().findViewById(R.id.label_restoration)
val Fragment.btn_close: Button get() = requireView().findViewById(R.id.btn_close)
