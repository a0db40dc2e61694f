/*
 * Extension properties that find, by id in the fragment's current view, the RecyclerView, plain
 * Views, TextViews and ProgressBars one screen uses. The file-level suppression silences the
 * ObjectPropertyName inspection that the underscored names would otherwise trigger. Types are
 * written fully qualified instead of imported. Every property calls requireView and findViewById
 * on each read, so results are never cached and a read while the fragment has no view throws
 * IllegalStateException.
 */
@file:Suppress("ObjectPropertyName")

package kotlinx.android.synthetic.main.fragment_top_s11_notification_history

import androidx.fragment.app.Fragment
import jp.co.oblato.miteneGPS.R

// What Kotlin Android Extensions would generate for layout fragment_top_s11_notification_history
// (the views the message history's code uses).
val Fragment.list_notification_history: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById(R.id.list_notification_history)
/**
 * Most entries are typed as plain View, so only View members such as visibility and click
 * listeners are reachable without a cast.
 */
val Fragment.empty_view: android.view.View get() = requireView().findViewById(R.id.empty_view)
val Fragment.audio_view: android.view.View get() = requireView().findViewById(R.id.audio_view)
val Fragment.btn_watching_spot: android.view.View get() = requireView().findViewById(R.id.btn_watching_spot)
val Fragment.btn_rec: android.view.View get() = requireView().findViewById(R.id.btn_rec)
val Fragment.btn_play: android.view.View get() = requireView().findViewById(R.id.btn_play)
val Fragment.btn_stop: android.view.View get() = requireView().findViewById(R.id.btn_stop)
val Fragment.btn_re_recording: android.view.View get() = requireView().findViewById(R.id.btn_re_recording)
val Fragment.btn_send: android.view.View get() = requireView().findViewById(R.id.btn_send)
val Fragment.txt_notification_status: android.widget.TextView get() = requireView().findViewById(R.id.txt_notification_status)
val Fragment.img_notification_status_arrow: android.view.View get() = requireView().findViewById(R.id.img_notification_status_arrow)
val Fragment.view_notification_status: android.view.View get() = requireView().findViewById(R.id.view_notification_status)
val Fragment.btn_scroll_to_bottom: android.view.View get() = requireView().findViewById(R.id.btn_scroll_to_bottom)
val Fragment.txt_rec_push: android.view.View get() = requireView().findViewById(R.id.txt_rec_push)
/**
 * txt_rec_time and txt_play_time are TextViews, so their text can be set directly on each update.
 */
val Fragment.txt_rec_time: android.widget.TextView get() = requireView().findViewById(R.id.txt_rec_time)
/**
 * progress_rec_circular and progress_play_circular are ProgressBars, so their progress and max can
 * be set directly.
 */
val Fragment.progress_rec_circular: android.widget.ProgressBar get() = requireView().findViewById(R.id.progress_rec_circular)
val Fragment.view_re_recording: android.view.View get() = requireView().findViewById(R.id.view_re_recording)
val Fragment.view_send: android.view.View get() = requireView().findViewById(R.id.view_send)
val Fragment.progress_play_circular: android.widget.ProgressBar get() = requireView().findViewById(R.id.progress_play_circular)
val Fragment.txt_play_time: android.widget.TextView get() = requireView().findViewById(R.id.txt_play_time)
