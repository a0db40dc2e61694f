/*
 * A two-argument coroutine body that receives a FlowCollector and completes at once. invoke builds
 * a fresh copy through create, carrying the same id, then runs that copy's invokeSuspend with Unit
 * and returns Unit. invokeSuspend rethrows a failed prior result, builds a start message
 * containing the id, and finishes without ever suspending.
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

public final class MessageObservationJob extends SuspendLambda implements Function2<Object, Object, Object> {
   public final long id;

   public MessageObservationJob(long id, Continuation continuation) {
      super(2, continuation);
      this.id = id;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new MessageObservationJob(id, completion);
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      MessageObservationJob job = (MessageObservationJob) this.create((FlowCollector) value, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      job.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows here if the result passed in holds a failure, before any other work.
      ResultKt.throwOnFailure($result);
      Intrinsics.checkNotNullParameter("Amplify Message Observation began " + this.id, "message");
      return Unit.INSTANCE;
   }
}
