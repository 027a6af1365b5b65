// Stand-in for Google Play services' maps API (com.google.android.gms.maps.model), whose host app
// is not here: what a line is made with by GoogleMap.addPolyline.
// Width is in px, colour an ARGB int.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PolylineOptions {
    final List<LatLng> points = new ArrayList<>();
    float width = 10f;
    int color = 0xff000000;
    boolean geodesic;

    public PolylineOptions add(LatLng... more) {
        points.addAll(Arrays.asList(more));
        return this;
    }

    public PolylineOptions width(float px) {
        width = px;
        return this;
    }

    public PolylineOptions color(int argb) {
        color = argb;
        return this;
    }

    /** Whether each segment follows the shortest way over the earth rather than a straight line. */
    public PolylineOptions geodesic(boolean value) {
        geodesic = value;
        return this;
    }
}
