/*
 * Puts the short name of the operation mode with the given ordinal on the mode label and sets the
 * label to the secondary text color; SettingActionRunner builds one to pass to
 * OperationModeChangeAction.
 */
package app.gps.task

import android.widget.TextView
import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.db.entity.GpsDevice
import jp.co.oblato.miteneGPS.function.set.s06.GpsIndividualSettingFragment
import resource.getColorCompat

class OperationModeLabelUpdater(
    private val fragment: GpsIndividualSettingFragment,
) : (Int) -> Unit {

    override fun invoke(ordinal: Int) {
        // Ordinal 0 and negative values leave the label untouched, text and color alike.
        if (ordinal > 0) {
            val label = fragment.findCachedViewById(R.id.label_operation_mode) as TextView?
            if (label != null) {
                val modes = GpsDevice.OperationMode::class.java.enumConstants
                // An out-of-range ordinal falls back to the first mode
                val mode = if (ordinal >= modes.size) modes[0] else modes[ordinal]
                label.text = mode.shortNameRes?.let { fragment.resources.getString(it) }
            }
            val coloredLabel = fragment.findCachedViewById(R.id.label_operation_mode) as TextView?
            coloredLabel?.setTextColor(getColorCompat(fragment.resources, R.color.text_secondary))
        }
    }
}
