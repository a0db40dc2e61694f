package account.registration;

import scope.CoroutineScope;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.prolificinteractive.materialcalendarview.l_2;

import unit.Unit;

import jp.co.oblato.miteneGPS.R;
import jp.co.oblato.miteneGPS.function.ent.s06.AccountRegistrationFragment;

import retrofit2.Response;

import navigation.ActionDispatcher;

import app.amplify.observe.DataStoreManager;

import app.fragment.BaseFragment;

import continuation.Continuation;
import coroutine.SuspendLambda;
import app.dialog.SelectionDialog;
import directions.ActionDirection;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import network.ResponseChecker;
import app.settings.operationmode.OperationModeHolder;
import result.CoroutineUtils;

/**
 * Handles the registration response: navigates on success, shows an error dialog otherwise.
 */
public final class RegistrationResponseContinuation extends SuspendLambda implements Function2 {
    public final Response response;
    public final RegistrationPresenter presenter;

    public RegistrationResponseContinuation(RegistrationPresenter presenter, Continuation continuation, Response response) {
        super(2, continuation);
        this.response = response;
        this.presenter = presenter;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        Response response = this.response;
        return new RegistrationResponseContinuation(presenter, completion, response);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Runs synchronously on a fresh copy and returns Unit without checking for suspension.
        RegistrationResponseContinuation continuation = (RegistrationResponseContinuation) this.create((CoroutineScope) p1, (Continuation) p2);
        Unit value = Unit.INSTANCE;
        continuation.invokeSuspend(value);
        return value;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure($result);
        RegistrationPresenter presenter = this.presenter;
        Response response = this.response;
        // A null response is treated the same as an unsuccessful one.
        if (response != null && ResponseChecker.isSuccessful(response)) {
            DataStoreManager dataStoreManager = DataStoreManager.INSTANCE;
            // Data store is initialised before leaving the screen so the next destination finds it
            // ready.
            DataStoreManager.initialize();
            OperationModeHolder navigator = presenter.navigator;
            ActionDirection direction = RegistrationDefaults.defaults.createDirection();
            ActionDispatcher.navigate(navigator.savedState, navigator.settings, direction);
        } else {
            // Registration failed: show the error dialog and return to the registration top on dismissal.
            Fragment fragment = (AccountRegistrationFragment) presenter.view;
            Context context = fragment.requireContext();
            l_2.x(context, "requireContext()");
            SelectionDialog dialog = new SelectionDialog(context, "ENT_D02");
            dialog.setTitle(R.string.ENT_D02_TITLE);
            dialog.setMessage(R.string.ENT_D02_MESSAGE);
            dialog.setPositiveButton(R.string.ENT_D02_BUTTON1, new com.stripe.android.view.b_2(1));
            DialogDismissListener dismissListener = new DialogDismissListener(0, fragment);
            // Dismissing the dialog by any means navigates back to the registration top via
            // listener type 0.
            dialog.dialogParams.o = dismissListener;
            dialog.show();
        }

        ((BaseFragment) presenter.view).hideLoading();
        return Unit.INSTANCE;
    }
}
