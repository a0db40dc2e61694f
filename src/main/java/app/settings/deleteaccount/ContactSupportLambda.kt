/*
 * Bundles three zero-argument callbacks in one class, picking the body by caseIndex and casting
 * captured to the type that body needs; a captured value of another type throws
 * ClassCastException.
 */
package app.settings.deleteaccount

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModelStoreOwner
import jp.co.oblato.miteneGPS.function.set.s38.DeleteAccountConfirmationFragment
import kotlin.jvm.internal.Lambda

class ContactSupportLambda(
    private val caseIndex: Int,
    private val captured: Any,
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                // Case 0 builds a mail-composer intent and starts it through the presenter's
                // application context, then returns Unit.
                val intent = Intent().apply {
                    action = Intent.ACTION_SENDTO
                    data = Uri.parse("mailto:")
                    putExtra(Intent.EXTRA_EMAIL, arrayOf("help@service.example"))
                    putExtra(Intent.EXTRA_SUBJECT, "")
                    putExtra(Intent.EXTRA_TEXT, "")
                }
                (captured as DeleteAccountConfirmationFragment)
                    .presenter
                    .appContext
                    .startActivity(intent)
                return Unit
            }

            // Case 1 returns the captured function's result as a ViewModelStoreOwner; any other
            // index reads the captured Lazy, initializing it on first use, and returns its owner's
            // ViewModelStore.
            1 -> return (captured as Function0<*>).invoke() as ViewModelStoreOwner

            else -> return ((captured as Lazy<*>).value as ViewModelStoreOwner).viewModelStore
        }
    }
}
