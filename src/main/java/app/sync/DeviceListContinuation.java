/*
 * Holds the state of a suspended AddressLookup.fetchDeviceList call, keeping a List, an Iterator,
 * a DeviceInfo and a BaseView across suspensions; invokeSuspend saves the resume value, marks
 * label and re-enters fetchDeviceList with itself.
 */
package app.sync;

import app.fragment.BaseView;
import continuations.Continuation;
import jp.co.oblato.miteneGPS.api.param.ListWatchOverDevice;
import suspending.ContinuationBase;

import java.util.Iterator;
import java.util.List;

public final class DeviceListContinuation extends ContinuationBase {
    public int label;
    public List devices;
    public final AddressLookup owner;
    public BaseView device;
    public ListWatchOverDevice.Response.DeviceInfo deviceInfo;
    public Iterator iterator;
    public Object result;

    public DeviceListContinuation(AddressLookup addressLookup, Continuation continuation) {
        super(continuation);
        this.owner = addressLookup;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only bit 31 is added: a label of 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchDeviceList(null, null, null, this);
    }
}
