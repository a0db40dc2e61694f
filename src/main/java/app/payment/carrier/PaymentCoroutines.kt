/*
 * Bridges continuation-style blocks into coroutine calls. The two suspend functions cast a block
 * and run it inside coroutineScope, so each returns only after that block and its children finish,
 * and it rethrows their failure. The two Function2 classes wrap a suspend call in a lambda and
 * start it directly on the completion that launch passes in. None of them switches threads itself,
 * so work runs on the caller's dispatcher until the called code changes it.
 */
package app.payment.carrier

import jp.co.oblato.miteneGPS.api.ResponseBase
import jp.co.oblato.miteneGPS.api.param.AllowList
import jp.co.oblato.miteneGPS.db.entity.GpsDevice
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import retrofit2.Response
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** The invite code check's answer: runs [HandleInviteResponseContinuation]'s statements. */
@Suppress("UNCHECKED_CAST")
suspend fun handleInviteResponse(presenter: PaymentRegistrationPresenter, response: Response<ResponseBase>?, code: String) =
    coroutineScope(HandleInviteResponseContinuation(presenter, response, code, null) as suspend CoroutineScope.() -> Unit)

/** The allow list's answer: runs [ApplyAllowListContinuation]'s statements (on to carrier billing). */
@Suppress("UNCHECKED_CAST")
suspend fun applyAllowList(
    presenter: PaymentRegistrationPresenter,
    response: Response<AllowList.Response>?,
    device: GpsDevice,
    payType: GpsDevice.PayType,
    isInviteCodeEnable: Int,
    inviteCode: String,
    pricePlan: Int,
) = coroutineScope(
    ApplyAllowListContinuation(presenter, response, device, payType, isInviteCodeEnable, inviteCode, pricePlan, null)
        as suspend CoroutineScope.() -> Unit
)

/**
 * The block [PaymentRegistrationPresenter.startRegistrationFlow] launches: the carrier billing flow
 * ([payRequestFlowCoroutine]: the allow list, then the carrier page). The last argument is the
 * completion Java's frames take; launch hands the real one to [invoke].
 */
class ShowPositioningCoroutine(
    private val presenter: PaymentRegistrationPresenter,
    private val device: GpsDevice,
    private val payType: GpsDevice.PayType,
    private val isInviteCodeEnable: Int,
    private val inviteCode: String,
    private val pricePlan: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<Any?, Any?, Any?> {
    // Starts the flow on the calling thread without dispatch and returns COROUTINE_SUSPENDED if it
    // suspends, or its result otherwise. When the flow ends, completion is resumed. completion
    // must be a Continuation<Unit>, or the cast throws.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, completion: Any?): Any? =
        suspend { payRequestFlowCoroutine(presenter, device, payType, isInviteCodeEnable, inviteCode, pricePlan) }
            .startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)
}

/** The block the register-code button launches: checks [inviteCode] ([inviteCodeCheckCoroutine]). */
class VerifyInviteCodeCoroutine(
    private val presenter: PaymentRegistrationPresenter,
    private val inviteCode: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<Any?, Any?, Any?> {
    /**
     * Uses the same start as ShowPositioningCoroutine: the check runs undispatched on the caller's
     * thread and resumes completion when it ends.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, completion: Any?): Any? =
        suspend { inviteCodeCheckCoroutine(presenter, inviteCode) }
            .startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)
}
