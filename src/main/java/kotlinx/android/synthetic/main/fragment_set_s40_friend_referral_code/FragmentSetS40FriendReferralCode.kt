// What the removed kotlin-android-extensions plugin generated for layout fragment_set_s40_friend_referral_code.
package kotlinx.android.synthetic.main.fragment_set_s40_friend_referral_code

import androidx.fragment.app.Fragment
import com.google.android.material.button.MaterialButton
import jp.co.oblato.miteneGPS.R

/**
 * Looked up afresh on each read; throws IllegalStateException while the fragment has no view.
 */
val Fragment.btn_referral_code_copy: MaterialButton get() = requireView().findViewById(R.id.btn_referral_code_copy)
/**
 * Follows the same rule as the copy button above.
 */
val Fragment.btn_code_share: MaterialButton get() = requireView().findViewById(R.id.btn_code_share)
