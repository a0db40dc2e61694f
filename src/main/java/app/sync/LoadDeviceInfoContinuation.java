/*
 * Holds the suspended state of AddressLookup.loadDeviceInfo between resumptions: the list,
 * callback, iterator, current device info and last result. When resumed, it stores the result,
 * sets the sign bit of stateFlags, and re-enters loadDeviceInfo with null arguments and itself as
 * the continuation.
 */
package app.sync;

import java.util.Iterator;
import java.util.List;

import app.fragment.BaseView;

import jp.co.oblato.miteneGPS.api.param.ListWatchOverDevice;

public final class LoadDeviceInfoContinuation extends kh.c_2 {
    public int stateFlags;
    public List list;
    public BaseView callback;
    public Iterator iterator;
    public ListWatchOverDevice.Response.DeviceInfo deviceInfo;
    public Object result;
    public final AddressLookup owner;

    public LoadDeviceInfoContinuation(AddressLookup addressLookup, ih.e_2 continuation) {
        super(continuation);
        this.owner = addressLookup;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.owner.loadDeviceInfo(null, null, null, this);
    }
}
