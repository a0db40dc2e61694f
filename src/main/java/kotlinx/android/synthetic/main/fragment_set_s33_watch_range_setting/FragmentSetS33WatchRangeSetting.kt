package kotlinx.android.synthetic.main.fragment_set_s33_watch_range_setting

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import jp.co.oblato.miteneGPS.R

/** What kotlin-android-extensions generated for fragment_set_s33_watch_range_setting (ids the code uses). */
val Fragment.list_area: RecyclerView? get() = view?.findViewById(R.id.list_area)
