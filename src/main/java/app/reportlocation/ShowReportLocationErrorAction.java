/*
 * Coroutine body that finishes a location report request. It clears the view's state first. A
 * missing or failed response then goes to the view's handleResponse. A successful response shows a
 * one-button selection dialog with the TOP_D17 strings, whose dismissal is handled by a
 * DialogDismissListener for the fragment. The dialog therefore appears only on success.
 */
package app.reportlocation;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.fragment.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ResultKt;

import app.dialog.SelectionDialog;

import jp.co.oblato.miteneGPS.R;
import jp.co.oblato.miteneGPS.function.top.s08.ReportLocationFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import account.registration.DialogDismissListener;

import network.ResponseChecker;

import retrofit2.Response;

public final class ShowReportLocationErrorAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Response $response;
    public final ReportLocationDependencies presenter;

    public ShowReportLocationErrorAction(ReportLocationDependencies dependencies, Response response, Continuation continuation) {
        super(2, continuation);
        this.presenter = dependencies;
        this.$response = response;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowReportLocationErrorAction(this.presenter, this.$response, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invokeSuspend never suspends here and always returns Unit.
        return ((ShowReportLocationErrorAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The state is cleared before either branch runs, so it is cleared on success and on
        // failure alike.
        ReportLocationDependencies presenter = this.presenter;
        ((BaseFragment) presenter.view).clearState();
        ReportLocationView view = presenter.view;
        Response response = this.$response;
        // A null response is also passed to handleResponse.
        if (response == null || !ResponseChecker.isSuccessful(response)) {
            ((BaseFragment) view).handleResponse(response);
        } else {
            // Throws ClassCastException if the view is some other ReportLocationView type.
            Fragment fragment = (ReportLocationFragment) view;
            Context requireContext = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            SelectionDialog selectionDialog = new SelectionDialog(requireContext, "SET_D29");
            selectionDialog.setTitle(R.string.TOP_D17_TITLE);
            selectionDialog.setMessage(R.string.TOP_D17_MESSAGE);
            selectionDialog.setPositiveButton(R.string.TOP_D17_BUTTON1, null);
            // The dismiss listener is attached before show() so the dialog has it from the moment
            // it appears.
            selectionDialog.setOnDismissListener(new DialogDismissListener(4, fragment));
            selectionDialog.show();
        }
        return Unit.INSTANCE;
    }
}
