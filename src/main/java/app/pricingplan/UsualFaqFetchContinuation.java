/*
 * Runs on a coroutine after the usual-FAQ list request returns. It clears the fragment's state,
 * then either navigates to the inquiry screen carrying the list or passes the response to
 * handleResponse. Constants.flags.type decides which NavDirections class carries the list. As in
 * the other continuations here, create copies the captured values into a new instance, and invoke
 * runs invokeSuspend once without suspending.
 */
package app.pricingplan;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import navutil.ActionDispatcher;

import app.fragment.BaseFragment;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import jp.co.oblato.miteneGPS.api.param.ListUsualFaq;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import androidx.navigation.NavDirections;

import network.ResponseChecker;

import app.settings.operationmode.OperationModeHolder;

import app.util.CoroutineUtils;

import retrofit2.Response;

import kotlinx.coroutines.CoroutineScope;

import app.account.settings.ActionTransitionToInquiry;

public final class UsualFaqFetchContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PricingPlanDependencies deps;
    public final Response response;

    public UsualFaqFetchContinuation(PricingPlanDependencies deps, Response response, Continuation continuation) {
        super(2, continuation);
        this.deps = deps;
        this.response = response;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        UsualFaqFetchContinuation usualFaqFetchContinuation = new UsualFaqFetchContinuation(deps, response, completion);
        return usualFaqFetchContinuation;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        UsualFaqFetchContinuation create = (UsualFaqFetchContinuation) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        create.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(result);
        PricingPlanDependencies deps = this.deps;
        ((BaseFragment) deps.view).clearState();
        Response response = this.response;
        // The comparison is TRUE only for a non-null response that ResponseChecker.isSuccess
        // accepts. A null response yields null rather than TRUE, so it goes to handleResponse as
        // null.
        if (Intrinsics.areEqual(response != null ? Boolean.valueOf(ResponseChecker.isSuccess(response)) : null, Boolean.TRUE)) {
            // The body is passed on unchecked, so even a success can send a null list to the
            // inquiry action.
            ListUsualFaq.Response listUsualFaq = (ListUsualFaq.Response) response.body();
            OperationModeHolder holder = deps.navigation;
            // Throws NullPointerException if navigation is null, before any directions are built.
            holder.getClass();
            // The shared directions instance decides which inquiry action class is built
            NavDirections directions;
            // Example: type 1 builds app.account.settings.ActionTransitionToInquiry; any other
            // value builds InquiryTransitionAction from this package. Both wrap the same
            // listUsualFaq.
            switch (Constants.flags.type) {
                case 1:
                    directions = new ActionTransitionToInquiry(listUsualFaq);
                    break;
                default:
                    directions = new InquiryTransitionAction(listUsualFaq);
                    break;
            }
            ActionDispatcher.navigate(holder.savedState, holder.settings, directions);
        } else {
            ((BaseFragment) deps.view).handleResponse(response);
        }
        return Unit.INSTANCE;
    }
}
