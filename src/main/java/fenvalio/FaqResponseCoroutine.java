/*
 * Handles a FAQ list response for FenvaLioPresenter. It clears the view's state first. On a
 * non-null, successful Response it turns the body into a navigation action and hands it to
 * ActionDispatcher with the operation-mode holder's saved state and settings. Otherwise it passes
 * the response, possibly null, to the view's handleResponse. invoke discards the body's result and
 * returns Unit.
 */
package fenvalio;

import actions.ActionDispatcher;
import app.fragment.BaseFragment;
import app.passwordreset.ActionTransitionToInquiry;
import app.settings.operationmode.OperationModeHolder;
import jp.co.oblato.miteneGPS.api.param.ListUsualFaq;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import navigation.NavDirections;
import network.ResponseChecker;
import retrofit2.Response;
import util.CoroutineUtils;

public final class FaqResponseCoroutine extends SuspendLambda implements Function2 {
    public final FenvaLioPresenter owner;
    public final Response response;

    public FaqResponseCoroutine(FenvaLioPresenter owner, Response response, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
        this.response = response;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FaqResponseCoroutine(owner, response, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FaqResponseCoroutine coroutine = (FaqResponseCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object result = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        FenvaLioPresenter presenter = owner;
        ((BaseFragment) presenter.view).clearState();
        Response response = this.response;
        // A null response never reaches isSuccessful and is handed to handleResponse as null.
        if (response != null && ResponseChecker.isSuccessful(response)) {
            // The body is cast to ListUsualFaq.Response, so a successful response with another
            // body type throws ClassCastException.
            ListUsualFaq.Response response2 = (ListUsualFaq.Response) response.body;
            OperationModeHolder operationModeHolder = presenter.operationModeHolder;
            // Throws NullPointerException when the presenter has no operationModeHolder, before
            // any action is built.
            operationModeHolder.getClass();
            NavDirections action;
            // Picks the navigation action by the configured id
            switch (AppConstants.DEFAULT_CONFIG.id) {
                // With id 3 the body goes into an ActionTransitionToInquiry; any other id reaches
                // the default branch and builds an Item from the same two arguments, 1 and the
                // body.
                case 3:
                    action = new ActionTransitionToInquiry(1, response2);
                    break;
                default:
                    action = new Item(1, response2);
                    break;
            }
            // Dispatch happens only on the success path; the failure path never touches
            // operationModeHolder.
            ActionDispatcher.dispatch(operationModeHolder.savedState, operationModeHolder.settings, action);
        } else {
            ((BaseFragment) presenter.view).handleResponse(response);
        }
        return Unit.INSTANCE;
    }
}
