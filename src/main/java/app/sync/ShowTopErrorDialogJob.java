/*
 * Shows the TOP_D07 dialog over a FenvaLioFragment from a coroutine. The dialog gets the TOP_D07
 * title and message, one positive button whose listener is a TopDialogListener built from the
 * fragment and 4, and a null cancel listener. When the NoticeAction is null nothing is shown and
 * the job returns null instead of Unit.
 */
package app.sync;

import app.dialog.SelectionDialog;
import base.Unit;
import continuations.Continuation;
import coroutines.CoroutineScope;
import functions.Function2;
import fenvalio.NoticeAction;
import fenvalio.TopDialogListener;
import intrinsics.CoroutineSingletons;
import results.CoroutineUtils;
import suspending.SuspendLambda;

import android.content.Context;

import jp.co.oblato.miteneGPS.R;
import jp.co.oblato.miteneGPS.function.top.s01.FenvaLioFragment;

public final class ShowTopErrorDialogJob extends SuspendLambda implements Function2 {
    public final NoticeAction $tmp0;

    public ShowTopErrorDialogJob(NoticeAction noticeAction, Continuation continuation) {
        super(2, continuation);
        this.$tmp0 = noticeAction;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ShowTopErrorDialogJob(this.$tmp0, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ShowTopErrorDialogJob)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before any dialog work.
        CoroutineUtils.throwOnFailure(result);
        Unit unit = null;
        NoticeAction noticeAction = this.$tmp0;
        if (noticeAction != null) {
            // The action must be a FenvaLioFragment; requireContext throws if the fragment is not
            // attached.
            FenvaLioFragment fragment = (FenvaLioFragment) noticeAction;
            Context context = fragment.requireContext();
            com.prolificinteractive.materialcalendarview.l_2.x(context, "requireContext()");
            SelectionDialog selectionDialog = new SelectionDialog(context, "TOP_D07");
            selectionDialog.setTitle(R.string.TOP_D07_TITLE);
            selectionDialog.setMessage(R.string.TOP_D07_MESSAGE);
            selectionDialog.setPositiveButton(R.string.TOP_D07_BUTTON1, new TopDialogListener(fragment, 4));
            // Set directly on params after the builder calls and just before show, leaving the
            // cancel listener null.
            selectionDialog.params.onCancelListener = null;
            // Called last, after every setting has been applied.
            selectionDialog.show();
            unit = Unit.INSTANCE;
        }
        return unit;
    }
}
