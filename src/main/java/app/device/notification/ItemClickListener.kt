/*
 * Handles clicks on list rows and routes them by an id that depends on which constructor built the
 * listener. Ids 0 and 2 pass the row's Message2 to the adapter callback's startRecording or
 * stopRecording, and id 1 passes it to startPlayback unless the message kind is 4. Each of these
 * calls carries an ActionCallback for the same row, with id 0, 4 or 2, that the callback can run
 * later. Id 3 works on a DeviceListScreen and either opens notification history for the device at
 * that position or opens the item.
 */
package app.device.notification

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.devicelist.DeviceListScreen
import kotlin.jvm.internal.Ref
import fenvalio.ActionTransitionToNotificationHistory
import java.util.Date
import jp.co.oblato.miteneGPS.util.extension.resumedNavigation

/**
 * Click Listener for item.
 */
class ItemClickListener : View.OnClickListener {
    val id: Int
    val owner: RecyclerView.Adapter<*>

    val position: Int
    /**
     * Holds a Message2 for ids 0 to 2 and a Ref.BooleanRef for id 3, and onClick casts it to match
     * the id.
     */
    val message: Any

    constructor(
        any: DeviceNotificationAdapter,
        message: Message2,
        index: Int,
        id: Int
    ) {
        this.id = id
        owner = any
        this.message = message
        position = index
    }

    constructor(message: Message2, any: DeviceNotificationAdapter, position: Int) {
        id = 1
        this.message = message
        owner = any
        this.position = position
    }

    constructor(any: DeviceListScreen, position: Int, message: Ref.BooleanRef) {
        id = 3
        owner = any
        this.position = position
        this.message = message
    }

    override fun onClick(v: View) {
        when (id) {
            0 -> {
                val flagAdapter = owner as DeviceNotificationAdapter
                val canNotify = message as Message2
                flagAdapter.callback?.startRecording(false, canNotify.id,
                        canNotify.url, (flagAdapter.items[position] as Message2).playing,
                        ActionCallback(flagAdapter, position, 0))
            }
            1 -> {
                val imageMessage = message as Message2
                val imageFlagAdapter = owner as DeviceNotificationAdapter
                if (imageMessage.kind != 4) {
                    imageFlagAdapter.callback?.startPlayback(false, imageMessage.id,
                            imageMessage.url, imageMessage.playing,
                            ActionCallback(imageFlagAdapter, position, 2))
                }
            }
            2 -> {
                val stopFlagAdapter = owner as DeviceNotificationAdapter
                val stopMessage = message as Message2
                stopFlagAdapter.callback?.stopRecording(false, stopMessage.id,
                        stopMessage.url, stopMessage.playing,
                        ActionCallback(stopFlagAdapter, position, 4))
            }
            else -> {
                val fragmentList = owner as DeviceListScreen
                val canNotificationTransition = message as Ref.BooleanRef
                // The device is picked by position in deviceMap's key iteration order, and a
                // position past the key count throws.
                val device = fragmentList.deviceMap.keys.toList()[position]
                // The flag is read at click time rather than at construction because it is a
                // shared reference; when it is set, navigation goes through the screen's callback
                // and is skipped if that callback is null.
                if (canNotificationTransition.element) {
                    val holder = fragmentList.callback
                    if (holder != null) {
                        val fragment = holder.fragment
                        val router = fragment.presenter.router
                        router.settings.resumedNavigation(router.savedState, ActionTransitionToNotificationHistory(device, Date().time))
                    }
                } else {
                    fragmentList.openItem(position, true)
                }
            }
        }
    }

}
