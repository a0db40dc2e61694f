// What the removed kotlin-android-extensions plugin generated for layout fragment_set_s12_follower_authentication_code_input.
package kotlinx.android.synthetic.main.fragment_set_s12_follower_authentication_code_input

import androidx.fragment.app.Fragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import jp.co.oblato.miteneGPS.R

/**
 * Throws IllegalStateException while the fragment has no view, as does btn_next.
 */
val Fragment.input_layout_follower_code: TextInputLayout get() = requireView().findViewById(R.id.input_layout_follower_code)
/**
 * Nullable, unlike its neighbours: view?. returns null before the view is created or after it is
 * destroyed, so callers can read it then without a throw.
 */
val Fragment.input_follower_code: TextInputEditText? get() = view?.findViewById(R.id.input_follower_code)
val Fragment.btn_next: MaterialButton get() = requireView().findViewById(R.id.btn_next)
