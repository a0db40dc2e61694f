/*
 * Applies marker updates from three call codes to an EditTelleNexFragment. Each code wraps the
 * remote callback in a MapBoundsState and passes it to EditTelleNexFragment.updateDraggedMarker.
 * Code 1 first calls prepareMarkerDrag. Code 3 also stores the marker's position in the view
 * model's points and moves EDIT mode to EDITED. All three share the success reply written after
 * the switch, while unknown codes return false and write no reply.
 */
package app.map.stub;

import android.os.Parcel;

import com.google.android.gms.maps.model.LatLng;
import com.prolificinteractive.materialcalendarview.l_2;

import app.maps.model.MapBoundsState;

import remote.IRemoteCallback;
import remote.ParcelUtil;
import remote.RemoteCallbackHelper;

import callbacks.MarkerEditCallback;

import jp.co.oblato.miteneGPS.function.set.s36.EditTelleNexFragment;

import rangeedit.EditTelleNexFragmentHolder;
import rangeedit.EditTelleNexMode;
import rangeedit.EditTelleNexViewModel;

import binder.BinderStub;

import java.util.List;

public abstract class MarkerEditStub extends BinderStub {

    public MarkerEditStub(String descriptor, int code) {
        super(descriptor, code);
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        switch (code) {
            case 1: {
                IRemoteCallback callback = RemoteCallbackHelper.asInterface(data.readStrongBinder());
                ParcelUtil.checkHeader(data);
                MarkerEditCallback holder = (MarkerEditCallback)this;
                MapBoundsState marker = new MapBoundsState(callback);
                EditTelleNexFragmentHolder listener = holder.listener;
                int REQUEST_CODE = EditTelleNexFragment.REQUEST_CODE;
                EditTelleNexFragment fragment = listener.fragment;
                // Runs before the position update, so the fragment is prepared before
                // updateDraggedMarker sees the marker.
                fragment.prepareMarkerDrag();
                EditTelleNexFragment.updateDraggedMarker(fragment, marker);
                break;
            }
            case 2: {
                IRemoteCallback callback = RemoteCallbackHelper.asInterface(data.readStrongBinder());
                ParcelUtil.checkHeader(data);
                MarkerEditCallback holder = (MarkerEditCallback)this;
                MapBoundsState marker = new MapBoundsState(callback);
                EditTelleNexFragmentHolder listener = holder.listener;
                EditTelleNexFragment.updateDraggedMarker(listener.fragment, marker);
                break;
            }
            case 3: {
                IRemoteCallback callback = RemoteCallbackHelper.asInterface(data.readStrongBinder());
                ParcelUtil.checkHeader(data);
                MarkerEditCallback holder = (MarkerEditCallback)this;
                MapBoundsState marker = new MapBoundsState(callback);
                EditTelleNexFragmentHolder listener = holder.listener;
                EditTelleNexFragment fragment = listener.fragment;
                EditTelleNexFragment.updateDraggedMarker(fragment, marker);
                // Saving is allowed from three points up. points.set below leaves the count
                // unchanged, so checking first gives the same answer: 3 points enables saving and
                // 2 keeps it off.
                fragment.setSaveEnabled(fragment.getEditViewModel().points.size() >= 3);
                Object tag = marker.getTag();
                Integer number;
                if (tag instanceof Integer) {
                    number = (Integer)tag;
                } else {
                    number = null;
                }
                // Only an Integer tag is used as the point's index; any other tag skips both the
                // point update and the mode change.
                if (number != null) {
                    int index = number;
                    List points = fragment.getEditViewModel().points;
                    LatLng position = marker.getPosition();
                    l_2.x(position, "marker.position");
                    // The tag must lie within points, or set throws; for tag 2 the third point is
                    // replaced by the marker's current position.
                    points.set(index, position);
                    // Only while in EDIT does a change move the mode to EDITED and refresh the
                    // view; in any other mode the point is stored without a refresh.
                    if (fragment.getEditViewModel().mode == EditTelleNexMode.EDIT) {
                        EditTelleNexViewModel viewModel = fragment.getEditViewModel();
                        EditTelleNexMode mode = EditTelleNexMode.EDITED;
                        viewModel.getClass();
                        l_2.y(mode, "<set-?>");
                        viewModel.mode = mode;
                        fragment.refreshView();
                    }
                }
                break;
            }
            default: {
                return false;
            }
        }
        // Reached only through the break of codes 1 to 3.
        reply.writeNoException();
        return true;
    }
}
