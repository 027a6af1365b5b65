// Stand-in for Google Play services' places API (com.google.android.gms.location.places), whose
// host app is not here: a place the user picked.
package com.google.android.gms.location.places;

import com.google.android.gms.maps.model.LatLng;

public interface Place {
    LatLng getLatLng();
}
