// Stand-in for Google Play services' maps API (com.google.android.gms.maps), whose host app is
// not here: a change of a map's camera, made by CameraUpdateFactory.
// Each part it does not set (null) stays as the camera has it.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public class CameraUpdate {
    private final LatLng target;
    private final Float zoom;
    private final Float bearing;

    CameraUpdate(LatLng target, Float zoom, Float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.bearing = bearing;
    }

    CameraPosition applyTo(CameraPosition current) {
        return new CameraPosition.Builder()
                .target(target != null ? target : current.target)
                .zoom(zoom != null ? zoom : current.zoom)
                .bearing(bearing != null ? bearing : current.bearing)
                .build();
    }
}
