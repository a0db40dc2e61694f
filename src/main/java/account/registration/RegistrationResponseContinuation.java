/*
 * Finishes account registration on a coroutine once the server response is known. A successful
 * response initialises the data store and navigates with ActionTransitionToFenvaLio. A null or
 * unsuccessful response shows the ENT_D02 dialog, and dismissing it, through DialogDismissListener
 * type 0, sends the presenter back to the registration top. Either way the view's state is cleared
 * afterwards. invoke builds a fresh copy with create and runs it at once, so every call starts
 * from the captured presenter and response.
 */
package account.registration;

import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import jp.co.oblato.miteneGPS.R;
import jp.co.oblato.miteneGPS.function.ent.s06.AccountRegistrationFragment;

import retrofit2.Response;

import androidx.navigation.NavDirections;

import app.dallelor.ActionTransitionToFenvaLio;

import jp.co.oblato.miteneGPS.push.PayloadModel;
import jp.co.oblato.miteneGPS.util.extension.NavController_ExtensionKtKt;

import app.amplify.observe.DataStoreManager;

import app.fragment.BaseFragment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.dialog.SelectionDialog;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import network.ResponseChecker;
import app.settings.operationmode.OperationModeHolder;
import kotlin.ResultKt;

public final class RegistrationResponseContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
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
        // create ignores value and copies the captured presenter and response, so the coroutine
        // needs nothing from the scope argument.
        return new RegistrationResponseContinuation(presenter, completion, response);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        RegistrationResponseContinuation continuation = (RegistrationResponseContinuation) this.create((CoroutineScope) p1, (Continuation) p2);
        Unit value = Unit.INSTANCE;
        // The result of invokeSuspend is dropped and Unit is returned, because this body has no
        // suspension point.
        continuation.invokeSuspend(value);
        return value;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any UI work is done.
        ResultKt.throwOnFailure($result);
        RegistrationPresenter presenter = this.presenter;
        Response response = this.response;
        // A null response and an unsuccessful response both take the error branch.
        if (response != null && ResponseChecker.isSuccessful(response)) {
            DataStoreManager dataStoreManager = DataStoreManager.INSTANCE;
            // The data store is initialised only on success, before navigation.
            DataStoreManager.initAmplify();
            OperationModeHolder navigator = presenter.navigator;
            // To the map top, with an empty push payload as the splash gives it when there is none.
            NavDirections direction = new ActionTransitionToFenvaLio(new PayloadModel());
            NavController_ExtensionKtKt.resumedNavigation(navigator.settings, navigator.savedState, direction);
        } else {
            // Registration failed: show the error dialog and return to the registration top on dismissal.
            Fragment fragment = (AccountRegistrationFragment) presenter.view;
            Context context = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            SelectionDialog dialog = new SelectionDialog(context, "ENT_D02");
            dialog.setTitle(R.string.ENT_D02_TITLE);
            dialog.setMessage(R.string.ENT_D02_MESSAGE);
            // The click handler is null, which leaves navigation to the dismiss listener; that
            // listener runs however the dialog is closed.
            dialog.setPositiveButton(R.string.ENT_D02_BUTTON1, null);
            DialogDismissListener dismissListener = new DialogDismissListener(0, fragment);
            dialog.setOnDismissListener(dismissListener);
            dialog.show();
        }

        ((BaseFragment) presenter.view).clearState();
        return Unit.INSTANCE;
    }
}
