/*
 * Opens an information-detail page for one message from a coroutine. It builds an https URL whose
 * host comes from the current server environment, with the message id as the no query parameter,
 * and passes it to AddressLookup.openUrl with the fragment's context. When the NoticeAction is
 * null nothing happens and the result is null instead of Unit.
 */
package app.sync;

import app.fragment.BaseFragment;
import app.fragment.ServerEnvironment;
import app.ui.state.EmitContinuation;
import base.Unit;
import continuations.Continuation;
import coroutines.CoroutineScope;
import functions.Function2;
import fenvalio.NoticeAction;
import intrinsics.CoroutineSingletons;
import results.CoroutineUtils;
import suspending.SuspendLambda;

import android.content.Context;
import android.net.Uri;

public final class OpenInformationDetailJob extends SuspendLambda implements Function2 {
    public final NoticeAction $tmp0;
    /**
     * Sent as the no query parameter of the detail URL.
     */
    public final long messageId;

    public OpenInformationDetailJob(NoticeAction noticeAction, long length, Continuation continuation) {
        super(2, continuation);
        this.$tmp0 = noticeAction;
        this.messageId = length;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new OpenInformationDetailJob(this.$tmp0, this.messageId, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((OpenInformationDetailJob)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before the URL is built.
        CoroutineUtils.throwOnFailure(result);
        NoticeAction noticeAction = this.$tmp0;
        Unit unit;
        if (noticeAction != null) {
            Uri.Builder builder = new Uri.Builder();
            builder.scheme("https");
            // The Stub environment is swapped for Develop, so the host is Develop's domain; any
            // other environment supplies its own domain.
            builder.authority((EmitContinuation.current() == ServerEnvironment.Stub
                    ? ServerEnvironment.Develop : EmitContinuation.current()).getDomain());
            builder.path("/app/informationdetail");
            builder.appendQueryParameter("no", String.valueOf(this.messageId));
            String url = builder.toString();
            com.prolificinteractive.materialcalendarview.l_2.x(url, "UrlUtil.informationDetail(messageId).toString()");
            // The NoticeAction must be a BaseFragment or this cast throws.
            Context context = ((BaseFragment) noticeAction).requireContext();
            com.prolificinteractive.materialcalendarview.l_2.x(context, "requireContext()");
            AddressLookup.openUrl(context, url, false);
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        return unit;
    }
}
