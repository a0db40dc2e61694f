/*
 * Serves one of two callbacks chosen by kind. Kind 0 takes a Boolean: on true it opens
 * notification history for the device with date 0, and the fragment's state is cleared either way.
 * Other kinds take a ReviewInfo: a no-op holder yields an already completed ActionBase, otherwise
 * a PlayCoreDialogWrapperActivity is started and the holder's task is used. In both branches a
 * ReviewFlowListener is then queued on the main listener key and the queue is flushed.
 */
package fenvalio

import android.content.Intent
import android.os.Handler
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity
import com.google.android.play.core.review.ReviewInfo
import com.stripe.android.payments.bankaccount.ReviewFlowListener
import aa.ActionBaseHolder
import aa.ListenerKey
import aa.ListenerKeyCallback
import h0.ActionBase
import tasks.ListenerQueue
import x9.ResultReceiverWrapper
import x9.ReviewFlowManager
import x9.ReviewInfoHolder
import jp.co.oblato.miteneGPS.db.entity.GpsDevice
import jp.co.oblato.miteneGPS.function.top.s01.FenvaLioFragment
import app.fragment.BaseFragment

/**
 * kind 0 expects owner to be a FenvaLioPresenter and target a GpsDevice; any other kind expects
 * ReviewInfo, ReviewFlowManager and FenvaLioFragment, and a wrong type fails the cast.
 */
internal class ReviewFlowCallback(
    private val kind: Int,
    private val owner: Any?,
    private val target: Any?
) : Function1<Any?, Unit> {
    override fun invoke(p: Any?) {
        when (kind) {
            0 -> {
                // A null or non-Boolean p fails this cast before any navigation or state clearing.
                if (p as Boolean) {
                    with((owner as FenvaLioPresenter).navigator) {
                        val device = target as GpsDevice
                        onTransition(FenvaLioFragmentDirections.actionTransitionToNotificationHistory(device, 0L))
                    }
                }
                ((owner as FenvaLioPresenter).fragment as BaseFragment).clearState()
            }
            else -> {
                val reviewInfo = p as ReviewInfo
                val reviewManager = owner as ReviewFlowManager
                val target = target as FenvaLioFragment
                val activity = target.getHostActivity()
                val holder = reviewInfo as ReviewInfoHolder
                // Completed immediately with null, so no activity starts but the listener below is
                // still attached.
                val actionbase = if (holder.isNoOp) {
                    ActionBase().apply {
                        complete(
                            null
                        )
                    }
                } else {
                    val intent = Intent(activity, PlayCoreDialogWrapperActivity::class.java)
                    intent.putExtra("confirmation_intent", holder.pendingIntent)
                    intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility())
                    val actionbaseholder = ActionBaseHolder()
                    // The receiver wraps the manager's handler, which may be null, and
                    // actionbaseholder, whose task becomes the result of this branch.
                    intent.putExtra(
                        "result_receiver",
                        ResultReceiverWrapper(reviewManager.handler as Handler?, actionbaseholder)
                    )
                    activity.startActivity(intent)
                    actionbaseholder.task
                }
                val functioncallback = ReviewFlowListener(ReviewCompletionHandler.instance, 6)
                val listenerkeycallback = ListenerKeyCallback(ListenerKey.MAIN, functioncallback)
                ((actionbase.listenerQueue) as ListenerQueue).addCallback(listenerkeycallback)
                // Runs after addCallback, so the newly queued listener is present when the flush
                // happens.
                actionbase.flushListeners()
            }
        }
    }
}
