// Stand-in for Google Play services' fused location API (com.google.android.gms.location), whose
// host app is not here: checks the location settings of the given context's LocationManager. The
// stand-in serves every request from the GPS provider, so the check passes when that one is on.
package com.google.android.gms.location;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.Task;

public class SettingsClient {
    private final LocationManager manager;

    SettingsClient(Context context) {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Succeeds when the GPS provider is on; otherwise fails with a ResolvableApiException whose
     * resolution is the location source settings screen.
     */
    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            return Task.forResult(new LocationSettingsResponse());
        }
        return Task.forException(new ResolvableApiException("GPS provider is off",
                new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)));
    }
}
