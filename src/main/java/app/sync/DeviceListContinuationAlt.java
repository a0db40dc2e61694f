/*
 * Holds the state of a suspended AddressLookup.fetchDeviceListAlt call across suspensions: a List,
 * an Iterator, a DeviceInfo kept in handler, a BaseView, the step label and the last resume value.
 * invokeSuspend stores the value and calls fetchDeviceListAlt again with itself.
 */
package app.sync;

import app.fragment.BaseView;
import continuations.Continuation;
import jp.co.oblato.miteneGPS.api.param.ListWatchOverDevice;
import suspending.ContinuationBase;

import java.util.Iterator;
import java.util.List;

public final class DeviceListContinuationAlt extends ContinuationBase {
    public int label;
    public List devices;
    public final AddressLookup owner;
    public BaseView device;
    public ListWatchOverDevice.Response.DeviceInfo handler;
    public Iterator iterator;
    public Object result;

    public DeviceListContinuationAlt(AddressLookup addressLookup, Continuation continuation) {
        super(continuation);
        this.owner = addressLookup;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchDeviceListAlt(null, null, null, this);
    }
}
