// Stand-in for Google Play services' maps API (com.google.android.gms.maps), whose host app is
// not here: which of a map's controls are on. All are on at first.
package com.google.android.gms.maps;

public class UiSettings {
    private boolean myLocationButtonEnabled = true;
    private boolean zoomControlsEnabled = true;
    private boolean compassEnabled = true;

    UiSettings() {
    }

    public boolean isMyLocationButtonEnabled() { return myLocationButtonEnabled; }
    public void setMyLocationButtonEnabled(boolean enabled) { myLocationButtonEnabled = enabled; }

    public boolean isZoomControlsEnabled() { return zoomControlsEnabled; }
    public void setZoomControlsEnabled(boolean enabled) { zoomControlsEnabled = enabled; }

    public boolean isCompassEnabled() { return compassEnabled; }
    public void setCompassEnabled(boolean enabled) { compassEnabled = enabled; }
}
