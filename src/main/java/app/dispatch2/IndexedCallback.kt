/*
 * Only kind 7 with a refused save does anything; other kinds and saved changes are ignored.
 */
package app.dispatch2

import com.google.android.material.switchmaterial.SwitchMaterial

/**
 * What a saved or refused switch change does (kind 7: the watch-range list's auto-update switch,
 * [owner], is put back to its old state when the change was not saved).
 */
class IndexedCallback(private val owner: Any, private val checked: Boolean, private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(saved: Boolean) {
        // checked holds the new state, so !checked restores the old one.
        if (kind == 7 && !saved) {
            (owner as SwitchMaterial).isChecked = !checked
        }
    }
}
