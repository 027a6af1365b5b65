// Stand-in for Google Play services' maps API (com.google.android.gms.maps.model), whose host app
// is not here: a line on a GoogleMap, kept in memory with what it was made
// with and what the caller changes.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public class Polyline {
    private List<LatLng> points;
    private final float width;
    private final int color;
    private final boolean geodesic;
    private boolean visible = true;

    /** Made by GoogleMap.addPolyline. */
    public Polyline(PolylineOptions options) {
        points = new ArrayList<>(options.points);
        width = options.width;
        color = options.color;
        geodesic = options.geodesic;
    }

    /** A copy of the line's points, which the caller may change and give back to setPoints. */
    public List<LatLng> getPoints() { return new ArrayList<>(points); }
    public void setPoints(List<LatLng> value) { points = new ArrayList<>(value); }

    public float getWidth() { return width; }

    public int getColor() { return color; }

    public boolean isGeodesic() { return geodesic; }

    public boolean isVisible() { return visible; }
    public void setVisible(boolean value) { visible = value; }
}
