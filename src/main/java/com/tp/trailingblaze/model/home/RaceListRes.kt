package com.tp.trailingblaze.model.home

import android.support.annotation.Keep

/**
 * Equality uses only statusCode. raceList defaults to an empty list, also when the JSON has
 * none, since the default statusCode gives Gson a no-argument constructor.
 */
@Keep
data class RaceListRes(
        val statusCode: String = ""
) {
    val message: String? = null
    val raceList: List<RaceItem> = ArrayList()

    override fun toString(): String {
        return "RaceListRes(statusCode=$statusCode)"
    }
}
