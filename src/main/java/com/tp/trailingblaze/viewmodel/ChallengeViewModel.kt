package com.tp.trailingblaze.viewmodel

import com.google.android.gms.location.LocationRequest

/**
 * Both intervals are in milliseconds and smallestDis is in metres. High-accuracy priority is
 * always set, whatever the arguments.
 */
fun createLocationRequest(inter: Long, fastInterval: Long, smallestDis: Float): LocationRequest {
    return LocationRequest()
            .apply {
                interval = inter
                fastestInterval = fastInterval
                smallestDisplacement = smallestDis
                priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            }
}
