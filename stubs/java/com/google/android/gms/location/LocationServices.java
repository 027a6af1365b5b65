// Stand-in for Google Play services' fused location API (com.google.android.gms.location), whose
// host app is not here: hands out the clients, which work on the platform's location services.
package com.google.android.gms.location;

import android.content.Context;

public class LocationServices {
    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }

    public static SettingsClient getSettingsClient(Context context) {
        return new SettingsClient(context);
    }
}
