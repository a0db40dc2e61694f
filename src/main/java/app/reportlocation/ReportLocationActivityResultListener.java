/*
 * Serves the report-location fragment as two callbacks. As an activity result callback for the
 * place search, it moves the map camera to the picked place. As a toolbar menu listener, it runs a
 * ReportLocationMenuAction for the clicked item through the fragment. Both callbacks act on the
 * fragment given at construction.
 */
package app.reportlocation;

import android.content.Intent;
import android.view.MenuItem;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.Toolbar;
import com.google.android.gms.maps.CameraUpdateFactory;

import app.fragment.BaseFragment;
import app.fragment.MapFragmentBase;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import kotlin.jvm.internal.Intrinsics;


import jp.co.oblato.miteneGPS.function.top.s08.ReportLocationFragment;

import com.google.android.gms.maps.GoogleMap;

public final class ReportLocationActivityResultListener implements Toolbar.OnMenuItemClickListener, ActivityResultCallback<ActivityResult> {
    public final ReportLocationFragment fragment;

    public ReportLocationActivityResultListener(ReportLocationFragment reportLocationFragment) {
        this.fragment = reportLocationFragment;
    }

    @Override
    public final void onActivityResult(ActivityResult obj) {
        ActivityResult result = (ActivityResult) obj;
        int i = ReportLocationFragment.DEFAULT_FLAG;
        MapFragmentBase mapFragment = this.fragment;
        // Throws only if the fragment field is null.
        Intrinsics.checkNotNullParameter(mapFragment, "this$0");
        // -1 is Activity.RESULT_OK; canceled or error results leave the camera where it is.
        if (result.getResultCode() == -1) {
            Intent intent = result.getData();
            Place place = null;
            if (intent != null) {
                // Reads the place the search screen returned; a null intent leaves place null and
                // skips the camera move.
                place = Autocomplete.getPlaceFromIntent(intent);
            }
            if (place != null) {
                LatLng latLng = place.getLatLng();
                // A place without coordinates, or a map that is not yet available, leaves the
                // camera unchanged. Otherwise the camera zooms to 15.5, the zoom the route drawing
                // also uses.
                if (latLng != null) {
                    GoogleMap googleMapController = this.fragment.getMapController();
                    if (googleMapController != null) {
                        googleMapController.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15.5f));
                    }
                }
            }
        }
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        int i = ReportLocationFragment.DEFAULT_FLAG;
        BaseFragment baseFragment = this.fragment;
        Intrinsics.checkNotNullParameter(baseFragment, "this$0");
        // Hands acquireAndRun 200 ms and a ReportLocationMenuAction for the clicked item.
        // Returning true marks the click as handled, so it is not passed on.
        baseFragment.acquireAndRun(200L, new ReportLocationMenuAction(item, this.fragment));
        return true;
    }
}
