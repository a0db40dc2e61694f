/*
 * Forwards shape operations to a remote ShapeDelegate: each method obtains a data parcel from the
 * proxy, writes any arguments, and sends it with a fixed transaction code. equals and hashCode are
 * answered by the remote side, so each call is a round trip, and any RemoteException is rethrown
 * wrapped in a0_2.
 */
package app.maps.model;

import android.os.Parcel;
import android.os.RemoteException;

import androidx.fragment.app.a0_2;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import app.maps.internal.ParcelWriters;
import app.maps.internal.ShapeDelegate;
import app.maps.internal.ShapeDelegateProxy;

public final class DelegateProxy {
    public final ShapeDelegate delegate;

    public DelegateProxy(final ShapeDelegate delegate) {
        // Rejecting null here lets every later method cast and use delegate without its own null
        // check.
        if (delegate == null) {
            throw new NullPointerException("null reference");
        }
        this.delegate = delegate;
    }

    @Override
    public final boolean equals(final Object o) {
        // null and objects of other types return false without contacting the remote side.
        if (!(o instanceof DelegateProxy)) {
            return false;
        }
        try {
            // Each method casts delegate to ShapeDelegateProxy, so a delegate of any other
            // ShapeDelegate type fails with ClassCastException.
            final ShapeDelegateProxy proxy = (ShapeDelegateProxy)this.delegate;
            final Parcel data = proxy.obtainData();
            ParcelWriters.writeInterface(data, ((DelegateProxy)o).delegate);
            final Parcel reply = proxy.transactForReply(data, 15);
            final int result = reply.readInt();
            reply.recycle();
            // Any nonzero reply counts as equal, e.g. 1 or -1 both give true.
            return result != 0;
        }
        catch (RemoteException ex) {
            throw new a0_2(ex, 5);
        }
    }

    @Override
    public final int hashCode() {
        try {
            final ShapeDelegateProxy proxy = (ShapeDelegateProxy)this.delegate;
            final Parcel reply = proxy.transactForReply(proxy.obtainData(), 16);
            final int result = reply.readInt();
            reply.recycle();
            return result;
        }
        catch (RemoteException ex) {
            throw new a0_2(ex, 5);
        }
    }

    public final void remove() {
        try {
            final ShapeDelegateProxy proxy = (ShapeDelegateProxy)this.delegate;
            proxy.transactAndRecycle(proxy.obtainData(), 1);
        }
        catch (RemoteException ex) {
            throw new a0_2(ex, 5);
        }
    }

    public final void setPoints(final List<LatLng> list) {
        try {
            final ShapeDelegateProxy proxy = (ShapeDelegateProxy)this.delegate;
            final Parcel data = proxy.obtainData();
            data.writeTypedList((List)list);
            proxy.transactAndRecycle(data, 3);
        }
        catch (RemoteException ex) {
            throw new a0_2(ex, 5);
        }
    }

    public final void clear() {
        try {
            final ShapeDelegateProxy proxy = (ShapeDelegateProxy)this.delegate;
            final Parcel data = proxy.obtainData();
            // Parcel.writeTypedList with a null list writes only a -1 length marker, so code 25 is
            // sent with no points.
            data.writeTypedList((List)null);
            proxy.transactAndRecycle(data, 25);
        }
        catch (RemoteException ex) {
            throw new a0_2(ex, 5);
        }
    }
}
