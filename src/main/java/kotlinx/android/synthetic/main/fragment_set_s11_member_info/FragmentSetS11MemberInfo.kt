// What the removed kotlin-android-extensions plugin generated for layout fragment_set_s11_member_info.
package kotlinx.android.synthetic.main.fragment_set_s11_member_info

import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.button.MaterialButton
import jp.co.oblato.miteneGPS.R

/**
 * Each read calls findViewById again, so keep the result in a local when it is used repeatedly.
 */
val Fragment.label_mail_address: TextView get() = requireView().findViewById(R.id.label_mail_address)
/**
 * Like the label, this throws IllegalStateException while the fragment has no view.
 */
val Fragment.btn_delete_follower: MaterialButton get() = requireView().findViewById(R.id.btn_delete_follower)
