/*
 * Keeps the suspended state of AddressLookup.processDevices: the iterator and current item, the
 * device and its DeviceLocation icon, several sets and lists, the callback and the view. Resuming
 * stores the value in result2, not result, sets the sign bit of stateFlags, and re-enters
 * processDevices with null arguments and this object as the continuation.
 */
package app.sync;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import app.fragment.BaseView;

import jp.co.oblato.miteneGPS.db.entity.GpsDevice;

import location.DeviceLocation;

import share.ShareData;

public final class ProcessDevicesContinuation extends kh.c_2 {
    public Iterator iterator;
    public Object item;
    public Object result;
    public DeviceLocation icon;
    public GpsDevice device;
    public Object result2;
    public int stateFlags;
    public Set set;
    public Set set2;
    public List list3;
    public AddressLookup owner2;
    public List list;
    public List list2;
    public Set set3;
    public ShareData callback;
    public BaseView view;
    public final AddressLookup owner;

    public ProcessDevicesContinuation(AddressLookup addressLookup, ih.e_2 continuation) {
        super(continuation);
        this.owner = addressLookup;
    }

    public final Object invokeSuspend(Object obj) {
        this.result2 = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.owner.processDevices(null, null, null, null, this);
    }
}
