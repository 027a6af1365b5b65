/*
 * Holds a racer's race-list query with page and coordinates; equals and toString use only racerId.
 */
package com.tp.trailingblaze.model.home

import android.support.annotation.Keep

@Keep
data class RaceListReq(
        var racerId: Int
) {
    var requestType: Int? = null
    var pageNo: Int? = null
    var latitude: String? = null
    var longitude: String? = null

    override fun toString(): String {
        return "RaceListReq(racerId=$racerId)"
    }
}
