// Stand-in for Google Play services' maps API (com.google.android.gms.maps.model), whose host app
// is not here: a marker on a GoogleMap, kept in memory with what it was
// made with and what the caller changes. At most one marker of a map shows its info window.
package com.google.android.gms.maps.model;

import java.util.List;

public class Marker {
    private final List<Marker> mapMarkers;
    private LatLng position;
    private final String title;
    private final BitmapDescriptor icon;
    private final float alpha;
    private Object tag;
    private boolean visible = true;
    private boolean infoWindowShown;

    /** Made by GoogleMap.addMarker; mapMarkers is that map's list of markers, which holds it. */
    public Marker(MarkerOptions options, List<Marker> mapMarkers) {
        this.mapMarkers = mapMarkers;
        position = options.position;
        title = options.title;
        icon = options.icon;
        alpha = options.alpha;
        mapMarkers.add(this);
    }

    public LatLng getPosition() { return position; }
    public void setPosition(LatLng latLng) { position = latLng; }

    public String getTitle() { return title; }

    public BitmapDescriptor getIcon() { return icon; }

    public float getAlpha() { return alpha; }

    public Object getTag() { return tag; }
    public void setTag(Object value) { tag = value; }

    public boolean isVisible() { return visible; }
    public void setVisible(boolean value) { visible = value; }

    /** Shows this marker's info window and hides that of any other marker of the map. */
    public void showInfoWindow() {
        for (Marker marker : mapMarkers) {
            marker.infoWindowShown = false;
        }
        infoWindowShown = true;
    }

    public boolean isInfoWindowShown() { return infoWindowShown; }

    /** Takes this marker off its map. */
    public void remove() {
        mapMarkers.remove(this);
        infoWindowShown = false;
    }
}
