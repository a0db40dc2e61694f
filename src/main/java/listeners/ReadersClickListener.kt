/*
 * Opens the readers screen on click. Its arguments are built only then, from the adapter's current
 * device and the reader list given at construction.
 */
package listeners

import android.os.Bundle
import androidx.navigation.NavDirections
import app.device.notification.DeviceNotificationAdapter
import com.amplifyframework.datastore.generated.model.ReadCheckPoint
import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.util.extension.resumedNavigation

/**
 * Tap on who has read a message of the message history ([kind] 12): opens who has read it
 * (TOP-S12) with the device and the readers' user ids.
 */
class ReadersClickListener(private val kind: Int, private val readers: List<*>, private val adapter: DeviceNotificationAdapter) :
    android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) {
        // With no callback or no fragment there is nothing to navigate from, so the click is
        // dropped.
        val fragment = adapter.callback?.fragment ?: return
        // a read with no user (or user 0) is the device's own: id 0, the readers list's device row
        val ids = readers.map { (it as ReadCheckPoint).readUserId ?: 0 }.toIntArray()
        val device = adapter.device
        fragment.presenter.navigator.settings.resumedNavigation(fragment.presenter.navigator.savedState, object : NavDirections {
            override fun getActionId() = R.id.action_transition_to_already_read
            // The keys "device" and "ids" match what AlreadyReadFragmentArgs.fromBundle reads;
            // renaming one side alone breaks the screen's arguments.
            override fun getArguments() = Bundle().apply {
                putParcelable("device", device)
                putIntArray("ids", ids)
            }
        })
    }
}
