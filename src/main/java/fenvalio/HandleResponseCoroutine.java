/*
 * Finishes a network call for FenvaLioPresenter. It clears the view's state, then completes the
 * ShareData callback with null when the Response is non-null and successful. Otherwise it passes
 * the response to the view's handleResponse. create copies the response and callback into a new
 * instance, and invoke returns Unit whatever the body returns.
 */
package fenvalio;

import app.fragment.BaseFragment;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import network.ResponseChecker;
import retrofit2.Response;
import share.ShareData;
import util.CoroutineUtils;

public final class HandleResponseCoroutine extends SuspendLambda implements Function2 {
    public final FenvaLioPresenter owner;
    public final Response response;
    public final ShareData callback;

    public HandleResponseCoroutine(FenvaLioPresenter owner, Response response, ShareData callback, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
        this.response = response;
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        Response response = this.response;
        ShareData callback = this.callback;
        return new HandleResponseCoroutine(owner, response, callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        HandleResponseCoroutine coroutine = (HandleResponseCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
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
        // A null response fails this test and is handed to handleResponse as null.
        if (response != null && ResponseChecker.isSuccessful(response)) {
            // Only this branch completes the callback, and only with null, so a failed call leaves
            // the callback uncompleted here.
            callback.complete(null);
        } else {
            ((BaseFragment) presenter.view).handleResponse(response);
        }
        return Unit.INSTANCE;
    }
}
