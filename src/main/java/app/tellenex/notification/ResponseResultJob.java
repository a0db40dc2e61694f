/*
 * A coroutine body that reports a network response to a callback and to the presenter's view. The
 * response counts as successful only when it is non-null and ResponseChecker accepts it, and then
 * the callback gets true. Otherwise the view's handleResponse receives the response, which may be
 * null, and the callback gets false. In both cases the view's clearState runs last.
 */
package app.tellenex.notification;

import kotlinx.coroutines.CoroutineScope;

import app.fragment.BaseFragment;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import network.ResponseChecker;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import retrofit2.Response;

public final class ResponseResultJob extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Response response;
   public final Function1 callback;
   public final TelleNexPresenter presenter;

   public ResponseResultJob(Response response, Function1 callback, TelleNexPresenter presenter, Continuation continuation) {
      super(2, continuation);
      this.response = response;
      this.callback = callback;
      this.presenter = presenter;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      Function1 callback = this.callback;
      TelleNexPresenter presenter = this.presenter;
      return new ResponseResultJob(response, callback, presenter, completion);
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      ResponseResultJob job = (ResponseResultJob) this.create((CoroutineScope) value, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      job.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure($result);
      TelleNexPresenter presenter = this.presenter;
      Function1 callback = this.callback;
      Response response = this.response;

      if (response != null && ResponseChecker.isSuccessful(response)) {
         callback.invoke(Boolean.TRUE);
      } else {
         ((BaseFragment) presenter.view).handleResponse(response);
         callback.invoke(Boolean.FALSE);
      }
      ((BaseFragment) presenter.view).clearState();

      return Unit.INSTANCE;
   }
}
