/*
 * Coroutine that invokes a stored Function0 once and completes with Unit, behaving the same as
 * InvokeCallbackCoroutine. invoke copies the action into a new instance and runs the body at once
 * on the calling thread.
 */
package fenvalio;

import app.util.CoroutineUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RunCallbackCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Function0 action;

   public RunCallbackCoroutine(Function0 action, Continuation completion) {
      super(2, completion);
      this.action = action;
   }

   public final Continuation create(Object value, Continuation completion) {
      return (Continuation)(new RunCallbackCoroutine(this.action, completion));
   }

   public final Object invoke(Object scope, Object completion) {
      RunCallbackCoroutine coroutine = (RunCallbackCoroutine)this.create((CoroutineScope)scope, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // If the resume value carries a failure it is thrown here, and the action does not run.
      CoroutineUtils.throwOnFailure(result);
      // The action's return value is ignored, and the coroutine completes with Unit.
      this.action.invoke();
      return Unit.INSTANCE;
   }
}
