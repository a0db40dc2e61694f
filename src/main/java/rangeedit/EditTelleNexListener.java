/*
 * Routes the range editor's toolbar and map events to its fragment. A map tap goes through b,
 * which appends a point: it adds a marker, redraws the connecting lines and, from the third point
 * on, marks the range ready and switches a NEW range to EDIT. A marker tap removes that point
 * through MarkerRemoveHandler, and a toolbar item runs an EditTelleNexLambda through runDelayed.
 * Info-window taps do nothing. All state lives in the fragment's EditTelleNexViewModel, whose
 * points, markers and segments lists b appends to together.
 */
package rangeedit;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;

import app.fragment.BaseFragment;


import com.google.android.gms.maps.model.LatLng;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;


import jp.co.oblato.miteneGPS.R;
import jp.co.oblato.miteneGPS.function.set.s36.EditTelleNexFragment;

public final class EditTelleNexListener implements Toolbar.OnMenuItemClickListener, GoogleMap.OnMapClickListener, GoogleMap.OnMarkerClickListener, GoogleMap.OnInfoWindowClickListener {
    
    public final EditTelleNexFragment fragment;
    
    public EditTelleNexListener(EditTelleNexFragment editTelleNexFragment) {
        this.fragment = editTelleNexFragment;
    }
    
    public final void b(LatLng latLng) {
        int m = EditTelleNexFragment.CLASS_INIT;
        EditTelleNexFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(latLng, "it");
        // Runs before the map check, so the fragment is told of every tap even when there is no
        // map.
        fragment.onMapTapped();
        LatLng point = latLng;
        if (fragment.hasMap()) {
            // The newest existing marker gets the ic_marker_current icon before the new point's
            // marker is added.
            Marker marker = (Marker) CollectionsKt.lastOrNull(fragment.getEditViewModel().markers);
            if (marker != null) {
                marker.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_marker_current));
            }
            int size = fragment.getEditViewModel().segments.size();
            if (size != 0) {
                if (size != 1) {
                    ((com.google.android.gms.maps.model.Polyline) CollectionsKt.removeLast(fragment.getEditViewModel().segments)).remove();
                } else {
                    ((com.google.android.gms.maps.model.Polyline) CollectionsKt.last(fragment.getEditViewModel().segments)).setPattern(null);
                }
            }
            Marker addRouteMarker = fragment.addPointMarker(point, true);
            if (addRouteMarker != null) {
                // The tag is the index the marker is about to take in markers, for example 0 for
                // the first point.
                addRouteMarker.setTag(fragment.getEditViewModel().markers.size());
                fragment.getEditViewModel().markers.add(addRouteMarker);
            }
            if (fragment.getEditViewModel().markers.size() >= 2) {
                // The second-to-last marker, that is, the one before the point just added.
                LatLng previousPosition = ((Marker) fragment.getEditViewModel().markers.get(CollectionsKt.getLastIndex(fragment.getEditViewModel().markers) - 1)).getPosition();
                Intrinsics.checkNotNullExpressionValue(previousPosition, "viewModel.markers[viewMo…s.lastIndex - 1].position");
                com.google.android.gms.maps.model.Polyline addRangeLine = fragment.addEdgeLine(previousPosition, point, false);
                if (addRangeLine != null) {
                    fragment.getEditViewModel().segments.add(addRangeLine);
                }
                // close the range back to the first marker
                if (fragment.getEditViewModel().markers.size() >= 3) {
                    LatLng firstPosition = ((Marker) CollectionsKt.first(fragment.getEditViewModel().markers)).getPosition();
                    Intrinsics.checkNotNullExpressionValue(firstPosition, "viewModel.markers.first().position");
                    com.google.android.gms.maps.model.Polyline addRangeLine2 = fragment.addEdgeLine(point, firstPosition, true);
                    if (addRangeLine2 != null) {
                        fragment.getEditViewModel().segments.add(addRangeLine2);
                    }
                }
            }
            fragment.getEditViewModel().points.add(point);
            fragment.getEditViewModel().edited = true;
            // From the third point on, each tap sets the range ready again. Only a NEW mode moves
            // to EDIT; EDIT or EDITED stay as they are.
            if (fragment.getEditViewModel().points.size() >= 3) {
                fragment.setRangeReady(true);
                if (fragment.getEditViewModel().mode == EditTelleNexMode.NEW) {
                    EditTelleNexViewModel viewModel = fragment.getEditViewModel();
                    EditTelleNexMode editTelleNexMode = EditTelleNexMode.EDIT;
                    viewModel.getClass();
                    Intrinsics.checkNotNullParameter(editTelleNexMode, "<set-?>");
                    viewModel.mode = editTelleNexMode;
                    // Called only after mode already holds EDIT.
                    fragment.onModeChanged();
                }
            }
        }
    }
    
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int i = EditTelleNexFragment.CLASS_INIT;
        BaseFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Any menu item, whatever its id, schedules the same action, and the click is reported as
        // handled.
        fragment.runDelayed(200L, new EditTelleNexLambda(0, fragment));
        return true;
    }

    @Override
    public final void onMapClick(LatLng latLng) {
        b(latLng);
    }

    /** A tap on a range point removes it, and is taken (it does not open an info window or move the camera). */
    @Override
    public final boolean onMarkerClick(Marker marker) {
        MarkerRemoveHandler.remove(fragment, marker);
        return true;
    }

    @Override
    public final void onInfoWindowClick(Marker marker) {
    }
}
