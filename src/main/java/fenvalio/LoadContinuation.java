/*
 * Continuation holding the suspended state of FenvaLioPresenter.load. presenterRef is the
 * presenter it was built for; the other public fields are not set here. invokeSuspend records the
 * resume value and re-enters load with this object.
 */
package fenvalio;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
   public final FenvaLioPresenter presenterRef;
   public FenvaLioPresenter presenter;
   public Object result;
   public int stateBits;
   public Object value;
   public Object owner;

   public LoadContinuation(FenvaLioPresenter presenterRef, Continuation completion) {
      super(completion);
      this.presenterRef = presenterRef;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      // flag the state machine as being resumed
      this.stateBits |= Integer.MIN_VALUE;
      return FenvaLioPresenter.load(this.presenterRef, null, this);
   }
}
