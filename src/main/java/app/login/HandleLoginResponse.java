/*
 * Coroutine body that runs with the login request's result. If ResponseChecker accepts the
 * response, it sets up the data store and moves to the map top. Otherwise the error code in the
 * body picks the reaction: 300 or 400 shows the inline login error, 401 opens the ENT_D03 dialog,
 * and anything else goes to the fragment's standard handleResponse. Every path ends by clearing
 * the fragment's state and enabling the login button again.
 */
package app.login;

import android.content.Context;

import app.amplify.observe.DataStoreManager;

import app.dialog.SelectionDialog;

import app.fragment.BaseFragment;

import app.settings.operationmode.OperationModeHolder;

import com.google.android.material.button.MaterialButton;
import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import jp.co.oblato.miteneGPS.R;
import jp.co.oblato.miteneGPS.api.ResponseBase;
import jp.co.oblato.miteneGPS.api.param.Login;
import jp.co.oblato.miteneGPS.function.ent.s03.LoginFragment;

import kotlin.Unit;

import androidx.navigation.NavDirections;

import app.dallelor.ActionTransitionToFenvaLio;

import jp.co.oblato.miteneGPS.push.PayloadModel;
import jp.co.oblato.miteneGPS.util.extension.NavController_ExtensionKtKt;

import network.ResponseChecker;

import kotlin.ResultKt;

import retrofit2.Response;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class HandleLoginResponse extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Response response;
    public final LoginPresenter presenter;

    public HandleLoginResponse(Response response, LoginPresenter loginPresenter, Continuation continuation) {
        super(2, continuation);
        this.response = response;
        this.presenter = loginPresenter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HandleLoginResponse(this.response, this.presenter, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        HandleLoginResponse handleLoginResponse = (HandleLoginResponse) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        handleLoginResponse.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Integer error;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure the coroutine was resumed with, before any response is read.
        ResultKt.throwOnFailure(obj);
        Response response = this.response;
        LoginPresenter loginPresenter = this.presenter;
        // Success here is judged by ResponseChecker, which is separate from the HTTP-level
        // isSuccessful checks that the error codes below use.
        if (response == null ? false : ResponseChecker.isSuccessful(response)) {
            DataStoreManager dataStoreManager = DataStoreManager.INSTANCE;
            // The data store is set up before navigating away from login.
            DataStoreManager.initAmplify();
            OperationModeHolder operationModeHolder = loginPresenter.navigator;
            // To the map top, with an empty push payload as the splash gives it when there is none.
            NavDirections action = new ActionTransitionToFenvaLio(new PayloadModel());
            // Navigation uses the navigator holder's settings and savedState, as in the FAQ
            // handler.
            NavController_ExtensionKtKt.resumedNavigation(operationModeHolder.settings, operationModeHolder.savedState, action);
        } else {
            ResponseBase body = null;
            // body is only read when the HTTP call succeeded; otherwise it stays null and the 400
            // and 401 checks below are skipped.
            if ((response == null ? false : response.isSuccessful()) && (body = (Login.Response) response.body()) != null && (error = body.getError()) != null && error.intValue() == 300) {
                ((LoginFragment) loginPresenter.view).showLoginError();
                ((BaseFragment) loginPresenter.view).clearState();
                ((MaterialButton) ((LoginFragment) loginPresenter.view).findView(R.id.btn_login)).setEnabled(true);
                // The 300 and 400 branches return early, so they repeat the state reset and button
                // re-enable that the common tail does.
                return Unit.INSTANCE;
            }
            if (body != null) {
                Integer error2 = body.getError();
                // Reached only with a body set by the 300 check above. For example, an HTTP
                // success whose body error is 400 fails that check at its last term and lands
                // here.
                if (error2 != null && error2.intValue() == 400) {
                    ((LoginFragment) loginPresenter.view).showLoginError();
                    ((BaseFragment) loginPresenter.view).clearState();
                    ((MaterialButton) ((LoginFragment) loginPresenter.view).findView(R.id.btn_login)).setEnabled(true);
                    return Unit.INSTANCE;
                }
            }
            // Example: a body error of 401 passes neither earlier check, so it gets the ENT_D03
            // dialog instead of handleResponse.
            if ((response == null ? false : response.isSuccessful()) && body != null && (error = body.getError()) != null && error.intValue() == 401) {
                LoginFragment loginFragment = (LoginFragment) loginPresenter.view;
                Context context = loginFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                // requireContext throws if the fragment is not attached, and the view is cast to
                // LoginFragment, so the presenter must hold a LoginFragment here.
                SelectionDialog dialog = new SelectionDialog(context, "ENT_D03");
                dialog.setMessage(R.string.ENT_D03_MESSAGE);
                dialog.setPositiveButton(R.string.ENT_D03_BUTTON1, null);
                dialog.show();
            } else {
                ((BaseFragment) loginPresenter.view).handleResponse(response);
            }
        }
        ((BaseFragment) loginPresenter.view).clearState();
        ((MaterialButton) ((LoginFragment) loginPresenter.view).findView(R.id.btn_login)).setEnabled(true);
        return Unit.INSTANCE;
    }
}
