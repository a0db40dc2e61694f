/*
 * On call code 1 it turns the incoming binder into a GoogleMapDelegateProxy, builds a fresh
 * GoogleMapController around it and hands that controller to the listener of the GoogleMapCallback
 * this instance must be. Every call yields a new controller with empty marker and overlay maps.
 * Other codes return false.
 */
package app.map.stub;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import remote.ParcelUtil;

import callbacks.GoogleMapCallback;

import java.util.HashMap;

import mapcontrol.GoogleMapController;

import binder.BinderStub;

public abstract class GoogleMapStub extends BinderStub {

    public GoogleMapStub(String descriptor, int code) {
        super(descriptor, code);
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        switch (code) {
            case 1: {
                IBinder binder = data.readStrongBinder();
                GoogleMapDelegateProxy delegate;
                if (binder == null) {
                    delegate = null;
                } else {
                    // queryLocalInterface returns the same-process object attached for that
                    // descriptor; it is reused when it is already a GoogleMapDelegateProxy, and
                    // otherwise the raw binder is wrapped with code 3.
                    IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
                    if (localInterface instanceof GoogleMapDelegateProxy) {
                        delegate = (GoogleMapDelegateProxy)localInterface;
                    } else {
                        delegate = new GoogleMapDelegateProxy(binder, "com.google.android.gms.maps.internal.IGoogleMapDelegate", 3);
                    }
                }
                ParcelUtil.checkHeader(data);
                GoogleMapCallback holder = (GoogleMapCallback)this;
                GoogleMapController controller = new GoogleMapController(0, 0);
                controller.markerMap = new HashMap<>();
                controller.overlayMap = new HashMap<>();
                // The null check comes after the controller is built, so a null binder throws, the
                // controller is discarded and no listener is told.
                if (delegate == null) {
                    throw new NullPointerException("null reference");
                }
                controller.delegate = delegate;
                holder.listener.onMapReady(controller);
                reply.writeNoException();
                return true;
            }
            default: {
                return false;
            }
        }
    }
}
