/*
 * Coroutine body that handles the server's verdict on a follower code typed on the input screen. A
 * rejected verdict or an empty body marks the code as wrong. An accepted one stores the returned
 * user id and mail address in the shared FollowerAuthState, which FollowerCodeResponseJob reads
 * later, and may ask for confirmation in a dialog. Failed responses go to the fragment's
 * handleResponse, and clearState always runs last.
 */
package follower;


import android.content.Context;

import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.dialog.SelectionDialog;
import app.fragment.ActionDialogClickListener;
import app.fragment.BaseFragment;

import kotlin.jvm.internal.Intrinsics;




import jp.co.oblato.miteneGPS.R;
import jp.co.oblato.miteneGPS.api.param.JudgeFollowerCode;
import jp.co.oblato.miteneGPS.function.set.s12.FollowerAuthenticationCodeInputFragment;


import network.ResponseChecker;



import retrofit2.Response;

/**
 * Same SuspendLambda shape as FollowerCodeResponseJob: create makes a fresh copy bound to a
 * continuation, and invoke runs it straight through with no suspension.
 */
public final class JudgeFollowerCodeJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Response<JudgeFollowerCode.Response> response;
    public final FollowerAuthState state;

    public JudgeFollowerCodeJob(Response<JudgeFollowerCode.Response> response, FollowerAuthState state, Continuation continuation) {
        super(2, continuation);
        this.response = response;
        this.state = state;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new JudgeFollowerCodeJob(this.response, this.state, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        JudgeFollowerCodeJob job = (JudgeFollowerCodeJob) create((CoroutineScope) value, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Response<JudgeFollowerCode.Response> response = this.response;
        FollowerAuthState followerAuthState = this.state;
        // Comparing with Boolean.TRUE folds a null response and a failed check into the same else
        // branch, so handleResponse may receive null.
        if (Intrinsics.areEqual(response != null ? Boolean.valueOf(ResponseChecker.isSuccessful(response)) : null, Boolean.TRUE)) {
            JudgeFollowerCode.Response response2 = (JudgeFollowerCode.Response) response.body();
            // A missing body counts the same as judge false: the code field shows an error and
            // nothing is stored in the state.
            if (response2 == null || !response2.getJudge()) {
                ((FollowerAuthenticationCodeInputFragment) followerAuthState.view).showCodeError(new Integer(R.string.SET_S12_6));
            } else {
                JudgeFollowerCode.Response response3 = (JudgeFollowerCode.Response) response.body();
                // The returned user id is kept as deviceId and the mail address as deviceName,
                // replacing any earlier values.
                followerAuthState.deviceId = response3 != null ? response3.getUserId() : null;
                JudgeFollowerCode.Response response4 = (JudgeFollowerCode.Response) response.body();
                followerAuthState.deviceName = response4 != null ? response4.getMailAddress() : null;
                String str = followerAuthState.deviceName;
                // A null mail address appears as an empty string in the dialog.
                String str2 = str == null ? "" : str;
                FollowerAuthenticationCodeInputFragment followerAuthenticationCodeInputFragment = (FollowerAuthenticationCodeInputFragment) followerAuthState.view;
                followerAuthenticationCodeInputFragment.getClass();
                Lazy viewModelLazy = followerAuthenticationCodeInputFragment.getViewModelLazy();
                Long deviceId = ((FollowerAuthViewModel) viewModelLazy.getValue()).deviceId;
                // The confirmation dialog appears only when the view model already holds both a
                // device id and a device name; otherwise no dialog is shown, though the state
                // keeps the new values.
                if (deviceId != null) {
                    long longValue = deviceId;
                    String str3 = ((FollowerAuthViewModel) viewModelLazy.getValue()).deviceName;
                    if (str3 != null) {
                        Context contextRequireContext = followerAuthenticationCodeInputFragment.requireContext();
                        
                        SelectionDialog selectionDialog = new SelectionDialog(contextRequireContext, "SET_D04");
                        selectionDialog.setTitle(R.string.SET_D04_TITLE);
                        // The message names the newly judged device and the one held by the view
                        // model.
                        String string = followerAuthenticationCodeInputFragment.getString(R.string.SET_D04_MESSAGE, str2, str3);
                        selectionDialog.setMessage(string);
                        selectionDialog.setNegativeButton(R.string.SET_D04_BUTTON1, null);
                        // The positive button gets an ActionDialogClickListener built with the
                        // fragment and the view model's device id; the negative button has no
                        // listener.
                        selectionDialog.setPositiveButton(R.string.SET_D04_BUTTON2, new ActionDialogClickListener(followerAuthenticationCodeInputFragment, longValue, 1));
                        selectionDialog.show();
                    }
                }
            }
        } else {
            ((BaseFragment) followerAuthState.view).handleResponse(response);
        }
        ((BaseFragment) followerAuthState.view).clearState();
        return Unit.INSTANCE;
    }
}
