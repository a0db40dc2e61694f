/*
 * Coroutine step run when the card registration request has an answer. The Retrofit Response goes
 * to the view's handleResponse, then the fragment state is cleared and done is re-enabled. The
 * view in dependencies must be a CreditCardRegistrationFragment, since it is cast both to
 * BaseFragment and to that class.
 */
package creditcard.registration;

import app.fragment.BaseFragment;

import jp.co.oblato.miteneGPS.function.set.s28.CreditCardRegistrationFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import retrofit2.Response;

public final class HandleResponseLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   public final RegistrationDependencies dependencies;
   public final Response response;

   public HandleResponseLambda(RegistrationDependencies dependencies, Response response, Continuation continuation) {
      super(2, continuation);
      this.dependencies = dependencies;
      this.response = response;
   }

   @Override
   public final Continuation create(Object value, Continuation<?> completion) {
      return new HandleResponseLambda(this.dependencies, this.response, completion);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // Each call works on a fresh copy made by create and runs it at once with Unit, so
      // throwOnFailure never throws on this path.
      HandleResponseLambda lambda = (HandleResponseLambda) create(scope, (Continuation) continuation);
      lambda.invokeSuspend(Unit.INSTANCE);
      return Unit.INSTANCE;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      ((BaseFragment) this.dependencies.view).handleResponse(this.response);
      ((BaseFragment) this.dependencies.view).clearState();
      ((CreditCardRegistrationFragment) this.dependencies.view).setDoneEnabled(true);
      return Unit.INSTANCE;
   }
}
