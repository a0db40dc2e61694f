/*
 * Continuation object for FenvaLioPresenter.loadLocations. Next to the resumed value and the state
 * word, it has fields for a presenter reference, an iterator, the current Location, a device list
 * and one GpsDevice.
 */
package fenvalio;

import java.util.Iterator;
import java.util.List;

import jp.co.oblato.miteneGPS.db.entity.GpsDevice;
import jp.co.oblato.miteneGPS.db.entity.Location;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LocationLoadContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final FenvaLioPresenter owner;

    public FenvaLioPresenter ownerRef;
    public Iterator locationIterator;
    public Location location;
    public List devices;
    public GpsDevice device;

    public LocationLoadContinuation(FenvaLioPresenter owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        state |= Integer.MIN_VALUE;
        // Sets the top bit of state and re-enters loadLocations with null for both leading
        // arguments.
        return FenvaLioPresenter.loadLocations(owner, null, null, this);
    }
}
