/*
 * Handles a refresh outcome. When error is false, it marks the share data pending, sets enabled to
 * the opposite of success and re-arms message 1 around MiteneGpsApp.refresh.
 */
package fenvalio

import jp.co.oblato.miteneGPS.common.MiteneGpsApp

import sharedata.ShareData

class ScheduledRefreshCallback(
    private val state: ShareData
) : Function2<Boolean, Boolean, Unit> {
    override operator fun invoke(success: Boolean, error: Boolean) {
        if (!error) {
            this.state.pending = true
            val newEnabled = !success
            if (this.state.enabled != newEnabled) {
                this.state.enabled = (newEnabled)
            }
            val handler = this.state.handler
            // Removing first ensures that no earlier message 1 is still waiting once the new one
            // is sent.
            handler.removeMessages(1)
            MiteneGpsApp.refresh()
            // Schedule message 1 again in 30 seconds
            handler.sendEmptyMessageDelayed(1, 30000)
        }
        // This runs even on error, and clearing afterwards means each registered callback fires
        // only once.
        val callbacks = this.state.callbacks
        for (callback in callbacks) {
            (callback as Function0<Unit?>)()
        }
        callbacks.clear()
    }
}
