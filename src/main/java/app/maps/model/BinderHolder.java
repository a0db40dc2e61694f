/*
 * Wraps an IBinder so it can travel inside other parcelable map models. The binder is wrapped once
 * at construction, and writeToParcel unwraps it through delegate.remote.asBinder() to write it as
 * field 2.
 */
package app.maps.model;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.lifecycle.k0_2;

import app.base.ParcelableModel;
import app.parcel.MapModelCreator;
import app.wrapper.ObjectWrapper;

public final class BinderHolder extends ParcelableModel {
    public static final Parcelable.Creator<BinderHolder> CREATOR;
    /**
     * Set only in the constructor, from the given binder, and never replaced.
     */
    public final WrappedObject delegate;

    static {
        CREATOR = new MapModelCreator(15);
    }

    public BinderHolder(final IBinder binder) {
        this.delegate = new WrappedObject(ObjectWrapper.fromBinder(binder));
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        final int header = k0_2.t2(parcel, 20293);
        k0_2.d2(parcel, 2, this.delegate.remote.asBinder());
        k0_2.L2(parcel, header);
    }
}
