package kotlinx.android.synthetic.main.fragment_set_s37_delete_account

import android.widget.Button
import androidx.fragment.app.Fragment
import jp.co.oblato.miteneGPS.R

// What the kotlin-android-extensions plugin generated for layout fragment_set_s37_delete_account: the ids the code uses.
val Fragment.btn_delete: Button get() = requireView().findViewById(R.id.btn_delete)
