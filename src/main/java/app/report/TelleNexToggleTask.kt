/*
 * Wraps one watch-range auto-update toggle as a no-argument function, so a listener can hold the
 * save and run it later; every call builds and runs a new RangeSettingSaveAction.
 */
package app.report

import jp.co.oblato.miteneGPS.function.set.s33.TelleNexSettingFragment

/**
 * The auto-update switch of the watch-range list turned [isChecked] (on: the server keeps the
 * range up to date, sent as mode 1; off: manual, 0): saves the mode (RangeSettingSaveAction),
 * [callback] hears whether it was saved.
 */
class TelleNexToggleTask(
    private val fragment: TelleNexSettingFragment,
    private val isChecked: Boolean,
    private val callback: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        RangeSettingSaveAction(fragment, isChecked, callback).invoke()
    }
}
