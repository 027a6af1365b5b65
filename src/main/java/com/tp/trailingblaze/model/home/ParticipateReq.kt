/*
 * Holds a racer's race, crew type and vehicle choice; equals and toString use only racerId.
 */
package com.tp.trailingblaze.model.home

import android.support.annotation.Keep

@Keep
data class ParticipateReq(
        var racerId: Int
) {
    var raceId: Int? = null
    var crewTypeId: Int? = null
    var vehicleId: Int? = null

    override fun toString(): String {
        return "ParticipateReq(racerId=$racerId)"
    }
}
