/*
 * Routes two kinds of input back into the spot edit fragment. A tap on the map hands a
 * SpotEditAction to the fragment's acquireAndRun. The result of the place autocomplete screen
 * moves the spot: on RESULT_OK, the place's coordinates go into the view model's Spot, the camera
 * recentres at zoom 16.2, and the marker and its circle follow. The place name fills the name
 * field only when that field is still empty. setMapType just forwards to the fragment.
 */
package lorbevan;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;

import app.geofence.LatLng2;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.Marker;
import kotlin.Pair;


import jp.co.oblato.miteneGPS.R;
import jp.co.oblato.miteneGPS.common.MiteneGpsApp;
import jp.co.oblato.miteneGPS.db.entity.Spot;
import jp.co.oblato.miteneGPS.function.set.s18.LorbeVanEditFragment;




public final class LorbeVanMapListener implements GoogleMap.OnMapClickListener, ActivityResultCallback<ActivityResult> {
    public final LorbeVanEditFragment fragment;

    public LorbeVanMapListener(LorbeVanEditFragment fragment) {
        this.fragment = fragment;
    }

    /** The map type the screen keeps (mapType). */
    public final void setMapType(int i) {
        LorbeVanEditFragment fragment = this.fragment;
        fragment.setMapType(i);
    }

    @Override
    public final void onMapClick(LatLng latLng) {
        LorbeVanEditFragment fragment = this.fragment;
        // The tapped LatLng is not forwarded; the action gets only the fragment and the code 0,
        // and acquireAndRun gets it together with the value 200L.
        fragment.acquireAndRun(200L, new SpotEditAction(fragment, 0));
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(ActivityResult obj) {
        ActivityResult result = (ActivityResult) obj;
        LorbeVanEditFragment fragment = this.fragment;
        // -1 is Activity.RESULT_OK
        if (result.getResultCode() == -1) {
            Intent data = result.getData();
            Place place;
            // Autocomplete.getPlaceFromIntent needs an Intent, so a RESULT_OK without data is
            // handled as no place.
            if (data != null) {
                place = Autocomplete.getPlaceFromIntent(data);
            } else {
                place = null;
            }
            if (place != null) {
                LatLng latLng = place.getLatLng();
                // A place without coordinates skips the map update but can still supply its name
                // below.
                if (latLng != null) {
                    MiteneGpsApp miteneGpsApp = MiteneGpsApp.instance;
                    MiteneGpsApp.getDatabaseProvider();
                    Spot spot = fragment.getEditViewModel().spot;
                    double longitude = latLng.longitude;
                    double latitude = latLng.latitude;
                    // The view model's spot may be null; the camera and marker still move to the
                    // place in that case.
                    if (spot != null) {
                        spot.coordinate = new LatLng2(latitude, longitude);
                    }
                    // The zoom is written to the view model as well as applied, so the kept value
                    // matches the camera.
                    fragment.getEditViewModel().zoom = 16.2F;
                    fragment.moveCamera(new LatLng2(latitude, longitude), 16.2F);
                    // The marker and circle pair is null until the spot pin exists; when present,
                    // both move so the radius circle stays centred on the marker.
                    Pair<Marker, Circle> mapState = fragment.getSpotMarker();
                    if (mapState != null) {
                        Marker marker = mapState.getFirst();
                        Circle circle = mapState.getSecond();
                        marker.setPosition(latLng);
                        circle.setCenter(latLng);
                    }
                }
                String name = place.getName();
                if (name != null) {
                    EditText input = (EditText) fragment.findCachedViewById(R.id.input_spot_name);
                    if (input != null) {
                        CharSequence text = input.getText();
                        // only fill in the place name when the user has not typed one yet
                        if (text != null && text.length() == 0) {
                            EditText nameInput = (EditText) fragment.findCachedViewById(R.id.input_spot_name);
                            if (nameInput != null) {
                                nameInput.setText(name, TextView.BufferType.EDITABLE);
                            }
                            // The Spot's name is set only in this fill-in case; a name the user
                            // already typed stays in both the field and the spot.
                            Spot spot = fragment.getEditViewModel().spot;
                            if (spot != null) {
                                spot.name = name;
                            }
                        }
                    }
                }
            }
        }
    }
}
