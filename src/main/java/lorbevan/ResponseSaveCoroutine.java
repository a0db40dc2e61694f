/*
 * Delivers an HTTP response to the spot edit screen from within a coroutine. The Response captured
 * at construction goes to the view's handleResponse when the body runs. A failed resume value is
 * rethrown first, and the body returns Unit without suspending.
 */
package lorbevan;

import kotlin.coroutines.Continuation;

import app.fragment.BaseFragment;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import retrofit2.Response;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

public final class ResponseSaveCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LorbeVanEditContext $contxt;
    /**
     * The Retrofit response that handleResponse receives; create hands the same reference to each
     * new instance.
     */
    public final Response $response;

    public ResponseSaveCoroutine(LorbeVanEditContext lorbeVanEditContext, Response response, Continuation continuation) {
        super(2, continuation);
        this.$contxt = lorbeVanEditContext;
        this.$response = response;
    }

    @Override // suspend.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        // A new instance tied to the given continuation is built for each start, keeping the same
        // context and response.
        return new ResponseSaveCoroutine(this.$contxt, this.$response, continuation);
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ResponseSaveCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // suspend.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as the resume value is rethrown, and then the response is not
        // delivered.
        ResultKt.throwOnFailure(obj);
        ((BaseFragment) this.$contxt.view).handleResponse(this.$response);
        return Unit.INSTANCE;
    }
}
