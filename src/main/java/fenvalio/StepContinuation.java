/*
 * Continuation for FenvaLioPresenter.step: it saves the value it is resumed with and calls step
 * again with null in both argument slots and itself as the continuation.
 */
package fenvalio;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepContinuation extends ContinuationImpl {
   public final FenvaLioPresenter presenter;
   public Object result;
   public int stateBits;

   public StepContinuation(FenvaLioPresenter presenter, Continuation completion) {
      super(completion);
      this.presenter = presenter;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      // flag the state machine as being resumed
      this.stateBits |= Integer.MIN_VALUE;
      return FenvaLioPresenter.step(this.presenter, null, null, this);
   }
}
