/*
 * Coroutine body that hands a Retrofit response to the presenter's view, which it casts to
 * BaseFragment. create copies presenter and response into a fresh instance bound to the new
 * continuation, and invoke runs that instance at once with Unit.
 */
package app.spot.load;


import app.fragment.BaseFragment;


import retrofit2.Response;

public final class ApplyResponseCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final LorbeVanPresenter presenter;
    public final Response response;

    public ApplyResponseCoroutine(LorbeVanPresenter presenter, Response response, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.presenter = presenter;
        this.response = response;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ApplyResponseCoroutine(this.presenter, this.response, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ApplyResponseCoroutine) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here. The view state is cleared before the response
        // is handled, the body never suspends, and the cast throws ClassCastException if the view
        // is not a BaseFragment.
        kotlin.ResultKt.throwOnFailure(obj);
        ((BaseFragment) this.presenter.view).clearState();
        ((BaseFragment) this.presenter.view).handleResponse(this.response);
        return kotlin.Unit.INSTANCE;
    }
}
