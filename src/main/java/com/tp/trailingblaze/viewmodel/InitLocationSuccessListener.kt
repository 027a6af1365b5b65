/*
 * Copies the last known location into Constants.DEFAULT_LAT and DEFAULT_LNG, leaving them
 * unchanged when no location is available.
 */
package com.tp.trailingblaze.viewmodel

import android.location.Location

import com.google.android.gms.tasks.OnSuccessListener
import com.tp.trailingblaze.constants.Constants

object InitLocationSuccessListener : OnSuccessListener<Location> {
    override fun onSuccess(location: Location?) {
        location?.let {
            Constants.DEFAULT_LAT = location.latitude
            Constants.DEFAULT_LNG = location.longitude
        }
    }
}
