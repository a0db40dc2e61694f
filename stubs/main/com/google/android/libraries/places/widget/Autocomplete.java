// Stand-in for the Places SDK's Autocomplete (not served by Maven Central, and its search page needs
// Google's servers): the intent that opens the search and the place its answer carries.
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.List;

/**
 * The search page is not there: the intent names no activity (a test sees it started and answers
 * it with {@link #resultIntent}, as the page would with the place the user picked).
 */
public final class Autocomplete {
    private Autocomplete() {
    }

    /** What a search page answers for [place]. */
    public static Intent resultIntent(Place place) {
        Intent intent = new Intent();
        intent.putExtra("place_name", place.getName());
        intent.putExtra("place_address", place.getAddress());
        if (place.getLatLng() != null) {
            intent.putExtra("place_lat", place.getLatLng().latitude);
            intent.putExtra("place_lng", place.getLatLng().longitude);
        }
        return intent;
    }

    public static Place getPlaceFromIntent(Intent intent) {
        LatLng latLng = intent.hasExtra("place_lat")
                ? new LatLng(intent.getDoubleExtra("place_lat", 0), intent.getDoubleExtra("place_lng", 0)) : null;
        return new Place(intent.getStringExtra("place_name"), intent.getStringExtra("place_address"), latLng);
    }

    public static final class IntentBuilder {
        private final Intent intent = new Intent("com.google.android.libraries.places.widget.AUTOCOMPLETE");

        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> fields) {
            // The fields list is ignored here, while the Places SDK's builder passes it on so that
            // the answer carries only those fields.
            intent.putExtra("mode", mode.name());
        }

        public IntentBuilder setCountry(String country) {
            intent.putExtra("country", country);
            return this;
        }

        public IntentBuilder setHint(String hint) {
            intent.putExtra("hint", hint);
            return this;
        }

        public Intent build(Context context) {
            return intent;
        }
    }
}
