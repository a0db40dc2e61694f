/*
 * A back-press callback, enabled from creation, that passes every back press to the message
 * history's onEnter. The target must be a NotificationHistoryFragment, or the cast throws.
 */
package androidx.activity

import jp.co.oblato.miteneGPS.function.top.s11.NotificationHistoryFragment

/**
 * Back-press handler of the screens (app code under an obfuscated name, not androidx's); [kind] 6:
 * the message history opened from a tapped notification goes back to the map top.
 */
class p_2(private val target: Any, private val kind: Int) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        (target as NotificationHistoryFragment).onEnter()
    }
}
