package rangeedit;

import android.view.MenuItem;

import androidx.appcompat.widget.w3_2;
import androidx.lifecycle.k0_2;

import app.fragment.BaseFragment;

import bh.b_2;

import com.google.android.gms.maps.model.LatLng;
import com.prolificinteractive.materialcalendarview.l_2;

import fh.p_2;

import jp.co.oblato.miteneGPS.R;
import jp.co.oblato.miteneGPS.function.set.s36.EditTelleNexFragment;

/**
 * Map-tap and menu-click handler for the watch range editor.
 */
public final class EditTelleNexListener implements w3_2, g8.d_2 {
    
    public final EditTelleNexFragment fragment;
    
    public EditTelleNexListener(EditTelleNexFragment editTelleNexFragment) {
        this.fragment = editTelleNexFragment;
    }
    
    /**
     * Each tap appends one vertex: the old last marker is restyled, the old closing edge is
     * removed, and new edges are drawn.
     */
    public final void b(LatLng latLng) {
        int m = EditTelleNexFragment.CLASS_INIT;
        EditTelleNexFragment fragment = this.fragment;
        l_2.y(fragment, "this$0");
        l_2.y(latLng, "it");
        fragment.onMapTapped();
        LatLng point = l_2.g0(latLng);
        // Without a map, the tap is ignored entirely and no point is stored.
        if (fragment.googleMap != null) {
            i8.j_2 marker = (i8.j_2) p_2.i0(fragment.getViewModel().markers);
            if (marker != null) {
                marker.e(k0_2.s0(R.mipmap.ic_marker_current));
            }
            int size = fragment.getViewModel().segments.size();
            // With one segment, the head segment gets b(); with more, the last one gets a(); the
            // last is the closing edge back to the first marker.
            if (size != 0) {
                if (size != 1) {
                    ((i8.o_2) fh.o_2.V(fragment.getViewModel().segments)).a();
                } else {
                    ((i8.o_2) p_2.h0(fragment.getViewModel().segments)).b();
                }
            }
            i8.j_2 addRouteMarker = fragment.addRouteMarker(point, true);
            if (addRouteMarker != null) {
                // The index is the size before adding, so markers are numbered 0, 1, 2 and so on.
                addRouteMarker.g(fragment.getViewModel().markers.size());
                fragment.getViewModel().markers.add(addRouteMarker);
            }
            if (fragment.getViewModel().markers.size() >= 2) {
                // Takes the marker before the newest, e.g. with 4 markers lastIndex is 3, so index
                // 2.
                LatLng previousPosition = ((i8.j_2) fragment.getViewModel().markers.get(b_2.v(fragment.getViewModel().markers) - 1)).a();
                l_2.x(previousPosition, "viewModel.markers[viewMo…s.lastIndex - 1].position");
                i8.o_2 addRangeLine = fragment.addRangeLine(previousPosition, point, false);
                if (addRangeLine != null) {
                    fragment.getViewModel().segments.add(addRangeLine);
                }
                // close the range back to the first marker
                if (fragment.getViewModel().markers.size() >= 3) {
                    LatLng firstPosition = ((i8.j_2) p_2.a0(fragment.getViewModel().markers)).a();
                    l_2.x(firstPosition, "viewModel.markers.first().position");
                    i8.o_2 addRangeLine2 = fragment.addRangeLine(point, firstPosition, true);
                    if (addRangeLine2 != null) {
                        fragment.getViewModel().segments.add(addRangeLine2);
                    }
                }
            }
            // Points grow even if the marker or line could not be created, so counts may differ
            // from markers.
            fragment.getViewModel().points.add(point);
            fragment.getViewModel().edited = true;
            // Three points make a polygon; NEW switches to EDIT only once.
            if (fragment.getViewModel().points.size() >= 3) {
                fragment.setRangeReady(true);
                if (fragment.getViewModel().mode == EditTelleNexMode.NEW) {
                    EditTelleNexViewModel viewModel = fragment.getViewModel();
                    EditTelleNexMode editTelleNexMode = EditTelleNexMode.EDIT;
                    viewModel.getClass();
                    l_2.y(editTelleNexMode, "<set-?>");
                    viewModel.mode = editTelleNexMode;
                    fragment.onModeChanged();
                }
            }
        }
    }
    
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int i = EditTelleNexFragment.CLASS_INIT;
        BaseFragment fragment = this.fragment;
        l_2.y(fragment, "this$0");
        // Runs the save action through acquireAndRun with 200 ms.
        fragment.acquireAndRun(200L, new EditTelleNexLambda(0, fragment));
        return true;
    }
}
