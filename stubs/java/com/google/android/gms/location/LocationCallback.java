// Stand-in for Google Play services' fused location API (com.google.android.gms.location), whose
// host app is not here: told each update of a FusedLocationProviderClient.requestLocationUpdates.
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
