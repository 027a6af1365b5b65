// Stand-in for Google Play services' maps API (com.google.android.gms.maps), whose host app is
// not here: makes camera changes for GoogleMap.moveCamera and
// animateCamera.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public class CameraUpdateFactory {
    /** Moves the camera to the given target, zoom and bearing. */
    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate(position.target, position.zoom, position.bearing);
    }

    /** Centres the camera on latLng at the given zoom level; the bearing stays. */
    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(latLng, zoom, null);
    }

    /**
     * Centres the camera on the middle of bounds. The stand-in has no screen to fit the box into,
     * so padding (px) is not used and zoom and bearing stay.
     */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        LatLng centre = new LatLng((bounds.southwest.latitude + bounds.northeast.latitude) / 2,
                (bounds.southwest.longitude + bounds.northeast.longitude) / 2);
        return new CameraUpdate(centre, null, null);
    }
}
