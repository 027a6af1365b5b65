// Stand-in for Google Play services' maps API (com.google.android.gms.maps.model), whose host app
// is not here: what a marker is made with by GoogleMap.addMarker.
// Alpha is 1 (opaque) and the anchor the bottom centre (0.5, 1) unless set.
package com.google.android.gms.maps.model;

public class MarkerOptions {
    LatLng position;
    String title;
    BitmapDescriptor icon;
    float alpha = 1f;
    float anchorU = 0.5f;
    float anchorV = 1f;

    public MarkerOptions position(LatLng latLng) {
        position = latLng;
        return this;
    }

    public MarkerOptions title(String text) {
        title = text;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor descriptor) {
        icon = descriptor;
        return this;
    }

    public MarkerOptions alpha(float opacity) {
        alpha = opacity;
        return this;
    }

    /** The point of the image put on the position, as fractions of its width and height. */
    public MarkerOptions anchor(float u, float v) {
        anchorU = u;
        anchorV = v;
        return this;
    }
}
