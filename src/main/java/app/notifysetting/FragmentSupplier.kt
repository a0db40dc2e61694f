/*
 * Gives one of four results, chosen by the index. Index 0 opens a help page from the notification
 * fragment's presenter context, 1 returns the target as a fragment, 2 calls it as an owner
 * supplier, and any other index reads the ViewModelStore of a lazy owner.
 */
package app.notifysetting

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import app.sync.AddressLookup
import jp.co.oblato.miteneGPS.function.set.s09.LorbeVanNotificationSettingFragment

internal class FragmentSupplier(private val caseIndex: Int, private val target: Any) :
    () -> Any {
    override fun invoke(): Any {
        // The target's runtime type must match the index, or the cast throws ClassCastException.
        return when (caseIndex) {
            0 -> {
                AddressLookup.openUrl(
                    (target as LorbeVanNotificationSettingFragment).presenter.context,
                    "https://help.gps.example/hc/ja/articles/900004244806",
                    false
                )
                // Opening the page has no value to return, so Unit satisfies the Any result.
                Unit
            }

            1 -> target as Fragment
            2 -> (target as () -> ViewModelStoreOwner).invoke()
            else -> (target as Lazy<ViewModelStoreOwner>).value.viewModelStore
        }
    }
}
