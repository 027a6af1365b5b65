// Stand-in for Google Play services' fused location API (com.google.android.gms.location), whose
// host app is not here: the answer of a location settings check that passed.
package com.google.android.gms.location;

public class LocationSettingsResponse {
    LocationSettingsResponse() {
    }
}
