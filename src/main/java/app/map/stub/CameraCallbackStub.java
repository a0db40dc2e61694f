/*
 * Handles incoming binder call code 1 by fetching a tag from the remote callback. When that tag is
 * a Long, it moves the map camera of the listener's CydeLioFragment back to the camera position
 * kept in the fragment's state. onTransact relies on the concrete instance also being a
 * CameraCallback to reach that listener. Any other code returns false and leaves the reply
 * untouched.
 */
package app.map.stub;

import android.os.Parcel;
import android.os.RemoteException;

import androidx.fragment.app.a0_2;
import androidx.lifecycle.k0_2;

import com.google.android.gms.maps.model.CameraPosition;

import remote.IRemoteCallback;
import remote.ParcelUtil;
import remote.RemoteCallbackHelper;
import remote.RemoteCallbackProxy;

import callbacks.CameraCallback;

import jp.co.oblato.miteneGPS.function.top.s02.CydeLioFragment;

import app.cydelio.CydeLioListener;

import mapcontrol.GoogleMapController;

import dynamic.IObjectWrapper;
import dynamic.ObjectWrapper;

import binder.BinderStub;

public abstract class CameraCallbackStub extends BinderStub {

    public CameraCallbackStub(String descriptor, int code) {
        super(descriptor, code);
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        switch (code) {
            case 1: {
                IRemoteCallback callback = RemoteCallbackHelper.asInterface(data.readStrongBinder());
                ParcelUtil.checkHeader(data);
                CameraCallback holder = (CameraCallback)this;
                // A null callback fails here, before any remote call is made.
                if (callback == null) { throw new NullPointerException("null reference"); }
                CydeLioListener listener = holder.listener;
                {
                    int REQUEST_CODE = CydeLioFragment.REQUEST_CODE;
                    CydeLioFragment fragment = listener.fragment;
                    Object tag;
                    try {
                        RemoteCallbackProxy proxy = (RemoteCallbackProxy)callback;
                        // Transaction 30 returns a binder that is unwrapped below into the tag;
                        // the result parcel is recycled once that binder has been read.
                        Parcel result = proxy.transact(proxy.obtainData(), 30);
                        IObjectWrapper iObjectWrapper = ObjectWrapper.asInterface(result.readStrongBinder());
                        result.recycle();
                        tag = ObjectWrapper.unwrap(iObjectWrapper);
                    } catch (RemoteException e) {
                        // RemoteException is checked, so it is rethrown wrapped in an exception
                        // that onTransact is allowed to throw.
                        throw new a0_2(e, 5);
                    }
                    Number number;
                    // Only a Long tag leads to a camera move; an Integer, null or any other type
                    // falls through and nothing changes.
                    if (tag instanceof Long) {
                        number = (Long)tag;
                    } else {
                        number = null;
                    }
                    if (number != null) {
                        number.longValue();
                        CameraPosition position = fragment.getState().cameraPosition;
                        // A missing saved position or a missing map controller skips the move
                        // without notice, yet the reply still reports success.
                        if (position != null) {
                            GoogleMapController controller = fragment.mapController;
                            if (controller != null) {
                                controller.moveTo(k0_2.i1(position.c, position.d));
                            }
                        }
                    }
                }
                reply.writeNoException();
                return true;
            }
            default: {
                return false;
            }
        }
    }
}
