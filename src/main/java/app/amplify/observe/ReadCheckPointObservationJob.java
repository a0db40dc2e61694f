package app.amplify.observe;

import com.prolificinteractive.materialcalendarview.l_2;

import flows.Flow;

import basics.Unit;

import coroutines.Continuation;

import intrinsics.CoroutineSingletons;

import lambdas.SuspendLambda;

import functions.Function2;

import results.CoroutineUtils;

/**
 * Same shape as the message observer: it logs the start of a read-checkpoint observation for the
 * id and returns Unit right away.
 */
public final class ReadCheckPointObservationJob extends SuspendLambda implements Function2 {
   public final long id;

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
      ReadCheckPointObservationJob job = (ReadCheckPointObservationJob) this.create((Flow) value, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      job.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      CoroutineUtils.checkResult($result);
      // Runs on the first resume with no suspension point, so the log line appears exactly once
      // per job.
      l_2.y("Amplify ReadCheckPoint Observation began " + this.id, "message");
      return Unit.INSTANCE;
   }
}
