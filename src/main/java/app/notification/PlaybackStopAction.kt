/*
 * Zero-argument callback that runs one of three stop-then-play sequences, chosen by mode. Each
 * calls the fragment's stopPlayback and then shows the playing UI. When playing is true it calls
 * onDone; otherwise it asks the presenter to download the audio, passing an ExportLambda that
 * carries the same mode. Mode 0 continues whatever stopPlayback returns, and when playing it also
 * stops and releases the shared player held in l_2.c. Modes 1 and 2 continue only when
 * stopPlayback returns true.
 */
package app.notification

import com.prolificinteractive.materialcalendarview.l_2
import jp.co.oblato.miteneGPS.db.entity.GpsDevice
import jp.co.oblato.miteneGPS.function.top.s11.NotificationHistoryFragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import notificationhistory.NotificationHistoryAction

class PlaybackStopAction(
    val fragment: NotificationHistoryFragment,
    val playing: Boolean,
    val onDone: () -> Unit,
    val filePath: String,
    val voiceId: String,
    val device: GpsDevice,
    val enabled: Boolean,
    val mode: Int
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        when (mode) {
            0 -> {
                fragment.stopPlayback()

                fragment.showPlayingUi()

                if (playing) {
                    onDone()
                    // Created before the try block so the catch block can call it.
                    val onStopFailed = NotificationHistoryAction(fragment, 2)
                    try {
                        // The safe call makes this a no-op when no player is held. Clearing l_2.c
                        // afterwards stops a later call from releasing the same player again.
                        l_2.c?.apply {
                            stop()
                            reset()
                            release()
                            l_2.c = null
                        }
                    } catch (e: IllegalStateException) {
                        // The player was in an invalid state; drop it anyway
                        onStopFailed()
                        l_2.c = null
                    }
                } else {
                    fragment.presenter.downloadAudio(
                        filePath, voiceId, device.deviceId,
                        ExportLambda(fragment, enabled, onDone, 0)
                    )
                }
            }

            1 -> {
                if (fragment.stopPlayback()) {
                    fragment.showPlayingUi()

                    if (playing) {
                        onDone()
                    } else {
                        fragment.presenter.downloadAudio(
                            filePath, voiceId, device.deviceId,
                            ExportLambda(fragment, enabled, onDone, 1)
                        )
                    }
                }
            }

            else -> {
                // Same as mode 1, except that the ExportLambda receives mode 2.
                if (fragment.stopPlayback()) {
                    fragment.showPlayingUi()

                    if (playing) {
                        onDone()
                    } else {
                        fragment.presenter.downloadAudio(
                            filePath, voiceId, device.deviceId,
                            ExportLambda(fragment, enabled, onDone, 2)
                        )
                    }
                }
            }
        }
    }
}
