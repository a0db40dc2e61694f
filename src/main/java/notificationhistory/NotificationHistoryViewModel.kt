/*
 * Keeps the message history's state across configuration changes; the recorder state is LiveData
 * so that the screen's controls follow it.
 */
package notificationhistory

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.notification.RecordState
import jp.co.oblato.miteneGPS.db.entity.GpsDevice
import java.util.Date

/**
 * State of the message history (TOP-S11): its device, whether it was opened from a notification
 * (and of which day), and the voice recorder's [state].
 */
class NotificationHistoryViewModel : ViewModel() {
    var device: GpsDevice? = null
    var ifFromNotification = false
    var createdAt: Date = Date()
    var ifFromClassicNotification = false
    @JvmField
    val state = MutableLiveData(RecordState.REC_ENABLE)

    fun updateState(newState: RecordState) {
        // On the main thread the value is set at once; from other threads it is posted, and
        // several posts before delivery keep only the last.
        if (Looper.myLooper() == Looper.getMainLooper()) state.value = newState else state.postValue(newState)
    }
}
