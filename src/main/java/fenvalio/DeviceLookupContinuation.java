/*
 * Continuation holding the suspended state of FenvaLioPresenter.lookupDevice, with public fields
 * for a device, a presenter and a lookup state. invokeSuspend records the resume value, sets the
 * resumed flag and calls lookupDevice again with this object in place of the original argument.
 */
package fenvalio;

import jp.co.oblato.miteneGPS.db.entity.GpsDevice;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeviceLookupContinuation extends ContinuationImpl {
   public Object lookupState;
   public GpsDevice device;
   public FenvaLioPresenter presenter;
   public Object result;
   public int stateBits;
   public final FenvaLioPresenter owner;

   public DeviceLookupContinuation(FenvaLioPresenter owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      // flag the state machine as being resumed
      this.stateBits |= Integer.MIN_VALUE;
      return FenvaLioPresenter.lookupDevice(this.owner, null, this);
   }
}
