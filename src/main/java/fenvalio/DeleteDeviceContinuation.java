/*
 * Continuation holding the suspended state of FenvaLioPresenter.deleteDevice. result keeps the
 * value it was resumed with, and invokeSuspend re-enters deleteDevice with null in both argument
 * slots and this object as the continuation.
 */
package fenvalio;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeleteDeviceContinuation extends ContinuationImpl {
   public final FenvaLioPresenter presenter;
   public Object result;
   public int stateBits;

   public DeleteDeviceContinuation(FenvaLioPresenter presenter, Continuation completion) {
      super(completion);
      this.presenter = presenter;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      // flag the state machine as being resumed
      this.stateBits |= Integer.MIN_VALUE;
      return FenvaLioPresenter.deleteDevice(this.presenter, null, null, this);
   }
}
