/*
 * Receives the map of each requested permission to whether it was granted.
 */
package result

import androidx.activity.result.ActivityResultCallback
import jp.co.oblato.miteneGPS.function.top.s11.NotificationHistoryFragment

/**
 * Answer to a permission request ([kind] 12: the message history's microphone): a refused
 * microphone shows why it is needed (TOP_S11_MESSAGE1).
 */
class ActivityResultHandler(private val kind: Int, private val target: Any) : ActivityResultCallback<Map<String, Boolean>> {
    override fun onActivityResult(result: Map<String, Boolean>) {
        // One refusal is enough to show the dialog. An empty map, or one where every permission is
        // granted, shows nothing.
        if (result.values.any { !it }) {
            (target as NotificationHistoryFragment).showMessageDialog(true)
        }
    }
}
