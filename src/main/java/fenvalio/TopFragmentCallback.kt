/*
 * Groups fragment callbacks behind one invoke, with case deciding how target and extra are cast.
 * Cases 0 and 1 act on the top fragment and return Unit. Cases 2 and 3 resolve view-model creation
 * extras. Any other case picks the lazy owner's factory or else the fragment's default.
 */
package fenvalio

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import jp.co.oblato.miteneGPS.function.top.s01.FenvaLioFragment
import app.sync.AppPreferences

class TopFragmentCallback(
    private val case: Int,
    private val target: Any?,
    private val extra: Any?
) : () -> Any? {
    override fun invoke(): Any {
        return when (case) {
            // Any pending event is handled first, and the extra view and the state view are hidden
            // either way.
            0 -> {
                (target as FenvaLioFragment).topViewModel.pendingEvent?.let { target.handleEvent(it) }
                (extra as View).visibility = View.GONE
                target.state.visibility = View.GONE
                Unit
            }
            // Marks the review as unnecessary only after starting the viewer.
            1 -> {
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                intent.data = Uri.parse("https://app.example/gps/review")
                (target as FenvaLioFragment).startActivity(intent)
                (extra as AppPreferences).deviceReviewUnnecessary = true
                Unit
            }
            2 -> {
                // A null producer, or a producer that returns null, falls back to the hosting
                // activity's default extras.
                when (val creationExtras = (target as Function0<*>?)?.invoke()) {
                    null -> (extra as Fragment).requireActivity().defaultViewModelCreationExtras
                    else -> creationExtras
                } as CreationExtras
            }
            3 -> {
                when (val creationExtras = (target as Function0<*>?)?.invoke()) {
                    // Falls back to the lazy owner's defaults, or to empty extras if the owner has
                    // none.
                    null ->
                        ((extra as Lazy<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                            ?: CreationExtras.Empty
                    else -> creationExtras
                } as CreationExtras
            }
            else ->
                ((extra as Lazy<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (target as Fragment).defaultViewModelProviderFactory
        }
    }
}
