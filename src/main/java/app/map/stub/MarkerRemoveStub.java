/*
 * On call code 1, removes one marker from the range editor, using a tag fetched from the remote
 * callback as the marker's position in the list. It then keeps the view model's markers, segments
 * and points aligned. Later markers are renumbered and the segments touching the removed marker
 * are dropped. If at least three markers remain, one new line bridges the gap. Finally the edit is
 * flagged as changed, and saving stays enabled only with three or more points.
 */
package app.map.stub;

import android.os.Parcel;
import android.os.RemoteException;

import androidx.fragment.app.a0_2;
import androidx.lifecycle.k0_2;

import com.google.android.gms.maps.model.LatLng;
import com.prolificinteractive.materialcalendarview.l_2;

import app.maps.model.DelegateProxy;
import app.maps.model.MapBoundsState;

import remote.IRemoteCallback;
import remote.ParcelUtil;
import remote.RemoteCallbackHelper;
import remote.RemoteCallbackProxy;

import helpers.ColorResolver;

import comparators.DescendingComparator;

import collections.IterableUtilsKt;

import callbacks.MarkerRemoveCallback;

import jp.co.oblato.miteneGPS.R;
import jp.co.oblato.miteneGPS.function.set.s36.EditTelleNexFragment;

import rangeedit.EditTelleNexListener;
import rangeedit.EditTelleNexMode;
import rangeedit.EditTelleNexViewModel;

import dynamic.IObjectWrapper;
import dynamic.ObjectWrapper;

import binder.BinderStub;

import java.util.Collection;
import java.util.LinkedHashSet;

public abstract class MarkerRemoveStub extends BinderStub {

    public MarkerRemoveStub(String descriptor, int code) {
        super(descriptor, code);
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        switch (code) {
            case 1: {
                IRemoteCallback callback = RemoteCallbackHelper.asInterface(data.readStrongBinder());
                ParcelUtil.checkHeader(data);
                MarkerRemoveCallback holder = (MarkerRemoveCallback)this;
                if (callback == null) { throw new NullPointerException("null reference"); }
                EditTelleNexListener listener = holder.listener;
                {
                    int REQUEST_CODE = EditTelleNexFragment.REQUEST_CODE;
                    EditTelleNexFragment fragment = listener.fragment;
                    // busy is cleared before any of the checks below, so it ends up false even
                    // when the tag is not an Integer or no map is present.
                    fragment.busy = false;
                    Object tag;
                    try {
                        RemoteCallbackProxy proxy = (RemoteCallbackProxy)callback;
                        // Transaction 30 returns a binder that unwraps to the marker's tag; the
                        // result parcel is recycled once that binder has been read.
                        Parcel result = proxy.transact(proxy.obtainData(), 30);
                        IObjectWrapper iObjectWrapper = ObjectWrapper.asInterface(result.readStrongBinder());
                        result.recycle();
                        tag = ObjectWrapper.unwrap(iObjectWrapper);
                    } catch (RemoteException e) {
                        throw new a0_2(e, 5);
                    }
                    Number number;
                    // Only an Integer tag is taken as the index; anything else leaves every list
                    // untouched, and so does a null googleMap.
                    if (tag instanceof Integer) {
                        number = (Integer)tag;
                    } else {
                        number = null;
                    }
                    if (number != null) {
                        int index = number.intValue();
                        if (fragment.googleMap != null) {
                            {
                                // The index must be valid in markers, or remove throws; the marker
                                // is taken out of the list and then told to remove itself.
                                MapBoundsState mapBoundsState = fragment.getEditViewModel().markers.remove(index);
                                mapBoundsState.remove();
                            }
                            int last = fragment.getEditViewModel().markers.size();
                            // Renumbers the markers that shifted down. With five markers and index
                            // 2, the two that were at 3 and 4 now sit at 2 and 3 and get those
                            // indexes.
                            for (int i = index; i < last; i++) {
                                fragment.getEditViewModel().markers.get(i).setIndex(i);
                            }
                            MapBoundsState first = IterableUtilsKt.firstOrNull(fragment.getEditViewModel().markers);
                            if (first != null) {
                                // Whichever marker is now first gets the ic_marker icon. This
                                // covers the case where marker 0 was removed and another marker
                                // took its place.
                                first.setIcon(k0_2.s0(R.mipmap.ic_marker));
                            }
                            if (!fragment.getEditViewModel().segments.isEmpty()) {
                                int prevIndex;
                                // The segment before the gap is index - 1; for index 0 it wraps to
                                // the position that ColorResolver.lastIndex gives for segments.
                                if (index == 0) {
                                    prevIndex = ColorResolver.lastIndex(fragment.getEditViewModel().segments);
                                } else {
                                    prevIndex = index - 1;
                                }
                                Integer nextNumber = index;
                                Integer nextIndex;
                                // The segment after the gap keeps the removed index only while
                                // that index is within segments; past the end there is none.
                                if (nextNumber.intValue() <= ColorResolver.lastIndex(fragment.getEditViewModel().segments)) {
                                    nextIndex = nextNumber;
                                } else {
                                    nextIndex = null;
                                }
                                Integer[] elements = {prevIndex, nextIndex};
                                // Null entries are skipped below and the LinkedHashSet merges
                                // equal values, so a segment reached from both sides is removed
                                // only once.
                                Collection destination = new LinkedHashSet();
                                for (int j = 0; j < 2; j++) {
                                    Integer integer = elements[j];
                                    if (integer != null) {
                                        destination.add(integer);
                                    }
                                }
                                // Removing the larger index first keeps the smaller one pointing
                                // at the same segment; for index 2 the set {1, 2} removes segment
                                // 2 and then segment 1.
                                for (Number segNumber : IterableUtilsKt.sortedWith(DescendingComparator.DESCENDING, (Iterable)destination)) {
                                    DelegateProxy segment = fragment.getEditViewModel().segments.remove(segNumber.intValue());
                                    segment.remove();
                                }
                                // With three or more markers left, one line joins the neighbours
                                // of the gap; with marker 0 gone, it closes the ring from the last
                                // marker to the new first marker.
                                if (fragment.getEditViewModel().markers.size() >= 3) {
                                    MapBoundsState prevMarker;
                                    MapBoundsState nextMarker;
                                    if (index == 0) {
                                        prevMarker = IterableUtilsKt.last(fragment.getEditViewModel().markers);
                                    } else {
                                        prevMarker = fragment.getEditViewModel().markers.get(index - 1);
                                    }
                                    // If the removed marker was last, the neighbour after it wraps
                                    // round to the first marker.
                                    if (index > ColorResolver.lastIndex(fragment.getEditViewModel().markers)) {
                                        nextMarker = IterableUtilsKt.first(fragment.getEditViewModel().markers);
                                    } else {
                                        // Otherwise the next neighbour is the marker that shifted
                                        // into the removed position, such as the old marker 3 now
                                        // at index 2.
                                        nextMarker = fragment.getEditViewModel().markers.get(index);
                                    }
                                    LatLng start = prevMarker.getPosition();
                                    l_2.x(start, "beforeMarker.position");
                                    LatLng end = nextMarker.getPosition();
                                    l_2.x(end, "afterMarker.position");
                                    DelegateProxy segment = fragment.addRangeLine(start, end, l_2.p(nextMarker, IterableUtilsKt.last(fragment.getEditViewModel().markers)));
                                    // A null line is not stored. Otherwise, for index 0 the line
                                    // closes the ring and is appended at the end. For index 2 it
                                    // goes in at position 1, where the two removed segments were.
                                    if (segment != null) {
                                        if (index == 0) {
                                            fragment.getEditViewModel().segments.add(segment);
                                        } else {
                                            fragment.getEditViewModel().segments.add(index - 1, segment);
                                        }
                                    }
                                } else if (fragment.getEditViewModel().markers.size() == 2) {
                                    // With exactly two markers left, the first segment is cleared
                                    // rather than removed, so the list keeps that entry; with one
                                    // marker or none, segments get no further change.
                                    DelegateProxy segment = IterableUtilsKt.first(fragment.getEditViewModel().segments);
                                    segment.clear();
                                }
                            }
                            // points is trimmed at the same index so it stays aligned with
                            // markers; the index must be valid here too.
                            fragment.getEditViewModel().points.remove(index);
                            // EDIT mode moves to EDITED with a view refresh, while edited below is
                            // set to true whatever the mode.
                            if (fragment.getEditViewModel().mode == EditTelleNexMode.EDIT) {
                                EditTelleNexViewModel viewModel = fragment.getEditViewModel();
                                EditTelleNexMode mode = EditTelleNexMode.EDITED;
                                viewModel.getClass();
                                l_2.y(mode, "<set-?>");
                                viewModel.mode = mode;
                                fragment.refreshView();
                            }
                            fragment.getEditViewModel().edited = true;
                            // Saving needs three points. Four points less one leaves three and
                            // keeps saving on, while three less one turns it off.
                            fragment.setSaveEnabled(fragment.getEditViewModel().points.size() >= 3);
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
