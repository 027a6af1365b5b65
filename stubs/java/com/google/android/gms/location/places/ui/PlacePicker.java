// Stand-in for Google Play services' place picker (com.google.android.gms.location.places.ui),
// which is not served at all: the picking intent carries ACTION_PICK_PLACE, and whoever answers it
// puts the picked place in the result intent as EXTRA_LAT_LNG, a double[] {latitude, longitude}.
package com.google.android.gms.location.places.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.location.places.Place;
import com.google.android.gms.maps.model.LatLng;

public class PlacePicker {
    public static final String ACTION_PICK_PLACE = "com.google.android.gms.location.places.ui.PICK_PLACE";
    public static final String EXTRA_LAT_LNG = "com.google.android.gms.location.places.ui.LAT_LNG";

    /** The place in a picker's result intent, null when it holds none. */
    public static Place getPlace(Context context, Intent data) {
        double[] latLng = data.getDoubleArrayExtra(EXTRA_LAT_LNG);
        if (latLng == null) {
            return null;
        }
        final LatLng position = new LatLng(latLng[0], latLng[1]);
        return new Place() {
            @Override
            public LatLng getLatLng() {
                return position;
            }
        };
    }

    public static class IntentBuilder {
        /** The intent to start for result to let the user pick a place. */
        public Intent build(Activity activity) {
            return new Intent(ACTION_PICK_PLACE);
        }
    }
}
