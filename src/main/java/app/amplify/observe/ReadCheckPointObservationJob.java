/*
 * Has the same shape as the message observation job, but for read checkpoints. It is a coroutine
 * body taking a FlowCollector. Its invoke creates a new instance with the same id through create
 * and runs it at once with Unit as the result.
 */
package app.amplify.observe;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

public final class ReadCheckPointObservationJob extends SuspendLambda implements Function2<Object, Object, Object> {
   public final long id;

   /**
    * The arity 2 passed to super matches the two parameters of invoke: the collector and the
    * continuation.
    */
   public ReadCheckPointObservationJob(long id, Continuation continuation) {
      super(2, continuation);
      this.id = id;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new ReadCheckPointObservationJob(id, completion);
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      ReadCheckPointObservationJob job = (ReadCheckPointObservationJob) this.create((FlowCollector) value, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      job.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed result is rethrown before the start message with the id is built. Nothing
      // suspends, so Unit is returned directly.
      ResultKt.throwOnFailure($result);
      Intrinsics.checkNotNullParameter("Amplify ReadCheckPoint Observation began " + this.id, "message");
      return Unit.INSTANCE;
   }
}
