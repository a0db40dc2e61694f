/*
 * Routes edits of input fields to their fragments, acting only once an edit is final in
 * afterTextChanged. The kind picks both the field and the cast of fragment, so a fragment of
 * another type than its kind expects throws ClassCastException. Kinds other than 2 and 3 do
 * nothing.
 */
package androidx.appcompat.widget

import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.Fragment
import jp.co.oblato.miteneGPS.function.set.s02.GpsDeviceRegistrationFragment
import jp.co.oblato.miteneGPS.function.set.s03.GpsDeviceProfileSettingFragment

/**
 * Text watcher of the screens' input fields (app code, not AppCompat's); [kind] tells which
 * field of which [fragment] it watches.
 */
class u2_2(private val kind: Int, private val fragment: Fragment) : TextWatcher {

    /**
     * Nothing is needed before or during an edit; the buttons follow only the finished text.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        when (kind) {
            // Device ID of the GPS device registration screen: a new entry clears the error, and
            // the complete button is enabled while the ID is not empty.
            2 -> {
                val registration = fragment as GpsDeviceRegistrationFragment
                registration.showDeviceIdError(null)
                // completeMenuItem may be null before the menu exists; the safe call then skips
                // the update. For example, a text of one character gives true and a cleared field
                // gives false.
                registration.completeMenuItem?.isEnabled = !s.isNullOrEmpty()
            }
            // Device name of the GPS device profile setting screen: the complete button is
            // enabled while the name is not empty.
            3 -> (fragment as GpsDeviceProfileSettingFragment).completeMenuItem?.isEnabled = !s.isNullOrEmpty()
        }
    }
}
