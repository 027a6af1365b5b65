// Stand-in for Google Play services' maps API (com.google.android.gms.maps), whose host app is
// not here: told the map of a SupportMapFragment once it is ready.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
