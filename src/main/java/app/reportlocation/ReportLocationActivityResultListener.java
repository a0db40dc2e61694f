package app.reportlocation;

import android.content.Intent;
import android.view.MenuItem;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.w3_2;
import androidx.lifecycle.k0_2;

import app.fragment.BaseFragment;
import app.fragment.MapFragmentBase;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.prolificinteractive.materialcalendarview.l_2;

import app.dispatch2.DispatchLambda;

import jp.co.oblato.miteneGPS.function.top.s08.ReportLocationFragment;

import maps.GoogleMapController;

/**
 * Handles the place search result and toolbar menu clicks for the report location fragment.
 */
public final class ReportLocationActivityResultListener implements w3_2, ActivityResultCallback {
    public final ReportLocationFragment fragment;

    public ReportLocationActivityResultListener(ReportLocationFragment reportLocationFragment) {
        this.fragment = reportLocationFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        int i = ReportLocationFragment.DEFAULT_FLAG;
        MapFragmentBase mapFragment = this.fragment;
        l_2.y(mapFragment, "this$0");
        // Only RESULT_OK (-1) moves the camera; cancelled searches leave the map as is.
        if (result.c == -1) {
            Intent intent = result.d;
            Place place = null;
            if (intent != null) {
                place = Autocomplete.getPlaceFromIntent(intent);
            }
            // A missing intent, place or coordinate, or a map not yet ready, is silently ignored.
            if (place != null) {
                LatLng latLng = place.getLatLng();
                if (latLng != null) {
                    GoogleMapController googleMapController = mapFragment.googleMap;
                    if (googleMapController != null) {
                        // Centers on the chosen place at zoom 15.5, the same level used elsewhere
                        // on this screen.
                        googleMapController.animateCamera(k0_2.i1(latLng, 15.5f));
                    }
                }
            }
        }
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        int i = ReportLocationFragment.DEFAULT_FLAG;
        BaseFragment baseFragment = this.fragment;
        l_2.y(baseFragment, "this$0");
        // The menu action runs through acquireAndRun with 200 ms, so quick repeated taps do not
        // trigger it several times.
        baseFragment.acquireAndRun(200L, new DispatchLambda(17, item, baseFragment));
        return true;
    }
}
